/*
 * Renders a channel header as one lazy-list item, wiring the close, subscription and alert toggles
 * to the host actions for this channel.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.ui.fragment.feed.FeedTab
import org.dorvarel.ui.fragment.feed.FeedUiState

internal class ChannelHeaderItem(
    private val channel: FeedChannel,
    private val state: FeedUiState,
    private val actions: FeedScreenActions,
) {
    @Composable
    fun LazyItemScope.Content() {
        ChannelHeader(
            channel,
            stringResource((state.channelReturnTab ?: FeedTab.CHANNELS).labelRes()),
            actions.onCloseChannel,
            { actions.onToggleSubscription(channel) },
            { actions.onToggleAlerts(channel) },
        )
    }
}
