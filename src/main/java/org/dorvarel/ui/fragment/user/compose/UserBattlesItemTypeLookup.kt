/*
 * Turns a list index into its item's content type, which may be null.
 */
package org.dorvarel.ui.fragment.user.compose

class UserBattlesItemTypeLookup(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
