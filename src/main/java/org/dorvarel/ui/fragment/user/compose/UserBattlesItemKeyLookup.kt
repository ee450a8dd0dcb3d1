/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package org.dorvarel.ui.fragment.user.compose

class UserBattlesItemKeyLookup(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
