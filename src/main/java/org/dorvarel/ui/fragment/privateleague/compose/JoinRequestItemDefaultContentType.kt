/*
 * Gives every join request item the same content type, namely null.
 */
package org.dorvarel.ui.fragment.privateleague.compose

private object JoinRequestItemDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
