/*
 * Adapts a per-item content type lambda to index-based lookup over items.
 */
package org.dorvarel.ui.fragment.user.compose

class ItemContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
