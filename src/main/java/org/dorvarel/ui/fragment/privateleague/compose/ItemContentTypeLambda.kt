/*
 * Maps a list index to its item's content type by calling contentType on items[index].
 */
package org.dorvarel.ui.fragment.privateleague.compose

private class ItemContentTypeLambda<T>(private val contentType: (item: T) -> Any?,
                                       private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int) =
        contentType.invoke(items[index])
}
