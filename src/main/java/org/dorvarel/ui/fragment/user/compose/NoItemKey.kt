package org.dorvarel.ui.fragment.user.compose

/**
 * This key function ignores its item and always returns null.
 */
object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
