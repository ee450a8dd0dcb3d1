/*
 * Maps a list position to the content type of the item at that position.
 */
package org.dorvarel.ui.fragment.user.compose

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
