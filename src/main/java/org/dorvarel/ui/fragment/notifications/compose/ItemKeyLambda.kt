/*
 * Turns an index into a key by applying the key function to the event at that index.
 */
package org.dorvarel.ui.fragment.notifications.compose

import org.dorvarel.model.local.entity.Event

class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<Event>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
