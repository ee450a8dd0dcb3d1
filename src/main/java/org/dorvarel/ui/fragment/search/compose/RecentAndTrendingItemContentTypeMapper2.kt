/*
 * Turns a list position into a content type by applying contentType to the item at that index.
 */
package org.dorvarel.ui.fragment.search.compose

class RecentAndTrendingItemContentTypeMapper2(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
