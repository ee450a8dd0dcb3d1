/*
 * A key function that ignores its argument and always returns null.
 */
package org.dorvarel.ui.fragment.privateleague.compose

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
