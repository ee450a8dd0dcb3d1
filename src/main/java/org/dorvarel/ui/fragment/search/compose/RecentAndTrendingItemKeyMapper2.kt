/*
 * Turns a list position into an item key by applying key to that item.
 */
package org.dorvarel.ui.fragment.search.compose

class RecentAndTrendingItemKeyMapper2(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
