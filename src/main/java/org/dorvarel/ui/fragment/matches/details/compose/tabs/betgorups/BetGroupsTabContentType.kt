package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BetGroupsTabContentType(private val items: List<BetGroupsTabs>) : Lambda<kotlin.Any?>(1),
    Function1<Int, kotlin.Any?> {
    // All tabs share the same content type; the lookup only validates the index
    override operator fun invoke(index: Int): Any? {
        // An out-of-range index throws here and never gets a shared null type.
        items[index]
        return null
    }
}
