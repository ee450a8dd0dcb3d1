/*
 * Maps a list index to the key that the key function gives that item.
 */
package org.dorvarel.ui.fragment.privateleague.compose

internal class PrivateLeagueKeyOf(
        private val key: (Any?) -> Any,
        private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
