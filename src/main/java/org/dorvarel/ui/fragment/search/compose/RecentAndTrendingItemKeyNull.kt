/*
 * Key function that ignores its argument and always returns null.
 */
package org.dorvarel.ui.fragment.search.compose

object RecentAndTrendingItemKeyNull : (Any) -> Nothing? {
    override fun invoke(largeIndex: Any) = null
}
