/*
 * Adapts an (index, tab) key function to a function of the index alone by looking up the tab in
 * `items`; the index must be in range.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BetGroupsTabKey(
    private val key: ((kotlin.Int, org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups.BetGroupsTabs) -> kotlin.Any),
    private val items: List<BetGroupsTabs>
) : Lambda<kotlin.Any>(1), Function1<Int, kotlin.Any> {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
