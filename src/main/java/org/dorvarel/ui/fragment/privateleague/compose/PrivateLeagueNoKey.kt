/*
 * A key function that returns null for any item passed to it.
 */
package org.dorvarel.ui.fragment.privateleague.compose

internal object PrivateLeagueNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
