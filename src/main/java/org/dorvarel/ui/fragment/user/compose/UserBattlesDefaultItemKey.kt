/*
 * Supplies a key function that returns null for every item it is given.
 */
package org.dorvarel.ui.fragment.user.compose

object UserBattlesDefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
