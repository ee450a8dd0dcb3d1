/*
 * Maps a list index to the key of the item at that index in items.
 */
package org.dorvarel.ui.fragment.privateleague.compose

private class ItemKeyLambda<T>(private val key: (item: T) -> Any,
                               private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int) = key.invoke(items[index])
}
