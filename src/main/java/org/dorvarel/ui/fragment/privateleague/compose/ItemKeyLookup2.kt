/*
 * The same index-to-key lookup, but its declared return type allows null.
 */
package org.dorvarel.ui.fragment.privateleague.compose

class ItemKeyLookup2<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
