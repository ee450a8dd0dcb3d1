/*
 * Maps a list index to the key computed for the item at that position.
 */
package org.dorvarel.ui.fragment.privateleague.compose

class ItemKeyLookup<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
