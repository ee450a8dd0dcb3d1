/*
 * Holds two reusable lazy-list item bodies for the events tab: one shows a localized message that
 * no events are available, the other inserts fixed vertical space.
 */
@file:JvmName("ComposableSingletonsEventsTabContentKt")

package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.NoDataView

internal val NoEventsLambda: @Composable LazyItemScope.() -> Unit = {
    NoDataView(
        message = stringResource(R.string.no_events_available),
    )
}

/**
 * The gap is a fixed 16 dp, and nothing passed in can change it.
 */
internal val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}
