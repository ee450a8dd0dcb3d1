/*
 * Shows the quick play row of three entry points as one lazy list item. Each click calls
 * trackHomeAction with its own label, then posts a NavigateMessage to the default EventBus. The
 * screen change is left to whatever subscriber handles that target.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.fragment.home.compose.sections.HomeQuickPlaySection
import org.greenrobot.eventbus.EventBus

/**
 * This item holds no UI state. Unlike the match items, it passes its three bounds callbacks
 * through without checking visibility, so they are never replaced by null.
 */
internal class HomeQuickPlaySectionItem(
    private val shouldShowTourOverlay: Boolean,
    private val onFlashBetBoundsReported: (Rect) -> Unit,
    private val onMinigamesBoundsReported: (Rect) -> Unit,
    private val onTvBetBoundsReported: (Rect) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The second NavigateMessage argument is null for all three targets, so no extra data goes
        // with the navigation request.
        HomeQuickPlaySection(
            onFlashBetClick = {
                trackHomeAction(shouldShowTourOverlay, "flash_bet")
                EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FLASH_BET, null))
            },
            onMinigamesClick = {
                trackHomeAction(shouldShowTourOverlay, "minigames")
                EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MINI_GAMES_HOME_ACTIVITY, null))
            },
            onTvBetClick = {
                trackHomeAction(shouldShowTourOverlay, "tv_bet")
                EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.TVBET, null))
            },
            onFlashBetBoundsReported = onFlashBetBoundsReported,
            onMinigamesBoundsReported = onMinigamesBoundsReported,
            onTvBetBoundsReported = onTvBetBoundsReported,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        )
    }
}
