/*
 * Adapts a per-item content-type function to an index-based lookup into the given list.
 */
package org.dorvarel.ui.fragment.feed.compose

internal class FeedItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
