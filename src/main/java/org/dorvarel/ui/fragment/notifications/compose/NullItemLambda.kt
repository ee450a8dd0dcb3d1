/*
 * A one-argument function that ignores its input and always returns null.
 */
package org.dorvarel.ui.fragment.notifications.compose

object NullItemLambda : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
