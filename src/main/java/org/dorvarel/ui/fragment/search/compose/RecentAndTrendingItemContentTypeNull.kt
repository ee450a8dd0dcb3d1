/*
 * Content-type function that ignores its argument and always returns null.
 */
package org.dorvarel.ui.fragment.search.compose

object RecentAndTrendingItemContentTypeNull : (Any) -> Nothing? {
    override fun invoke(largeIndex: Any) = null
}
