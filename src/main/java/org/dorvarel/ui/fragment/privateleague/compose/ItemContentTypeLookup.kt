/*
 * Turns a per-item content-type function into an index lookup over the held list.
 */
package org.dorvarel.ui.fragment.privateleague.compose

class ItemContentTypeLookup<T>(
    private val contentType: (item: T?) -> Any?,
    private val items: List<T?>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
