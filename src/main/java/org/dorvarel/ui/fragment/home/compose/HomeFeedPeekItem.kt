/*
 * Shows the feed peek section. On open, it reports a "feed" home action and then posts a
 * NavigateMessage for the FEED target on the default EventBus, leaving the actual navigation to
 * whichever subscriber handles that message.
 */
package org.dorvarel.ui.fragment.home.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.fragment.home.compose.sections.HomeFeedPeekSection
import org.greenrobot.eventbus.EventBus

@Composable
internal fun LazyItemScope.HomeFeedPeekItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
) {
    val feedPeek = uiState.feedPeek
    // Only the tour flag is a key, because the lambda captures nothing else that can change
    // between compositions.
    val onFeedClick = remember(shouldShowTourOverlay) {
        {
            HomeSectionsTrackDelegate.trackHomeAction(
                shouldShowTourOverlay = shouldShowTourOverlay,
                source = "feed",
            )
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FEED, null))
        }
    }
    HomeFeedPeekSection(
        state = feedPeek,
        onOpenFeed = onFeedClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
