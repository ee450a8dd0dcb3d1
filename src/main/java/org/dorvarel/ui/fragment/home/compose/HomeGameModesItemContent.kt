/*
 * Renders the home screen's game-modes section as one lazy-list item, built from values captured
 * in the constructor. Each tile click calls trackHomeAction with the tour-overlay flag and a mode
 * key, then posts a NavigateMessage for that mode on the default EventBus. The three bounds
 * callbacks first pass the tile's Rect, the current tour step and the shared MutableIntState to
 * reportGameModeTileBottom, then forward the Rect to the matching optional caller callback.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.fragment.home.compose.sections.HomeGameModesSection
import org.dorvarel.ui.tour.compose.TourStep
import org.greenrobot.eventbus.EventBus

/** Lazy item content for game modes grid. */
class HomeGameModesItemContent(
    private val uiState: HomeUiState,
    private val shouldShowTourOverlay: Boolean,
    private val tourStep: TourStep?,
    private val onCompetitionsBoundsReported: ((Rect) -> Unit)?,
    private val onBattlesBoundsReported: ((Rect) -> Unit)?,
    private val onRankingsBoundsReported: ((Rect) -> Unit)?,
    private val activeGameModeTourColumn: Int?,
    private val gameModeTileBottomScreenPx: MutableIntState,
) {
    /**
     * Declared as an operator so an instance can be called like a function from a lazy item block,
     * with that block's LazyItemScope passed in.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            val battlesBadge = uiState.battlesBadgeCount
            val modifier = Modifier.fillMaxWidth()
            // Every click handler tracks the action before posting the navigation message, and
            // each message carries a null second argument.
            HomeGameModesSection(
                onCompetitionsClick = {
                    trackHomeAction(shouldShowTourOverlay, "competitions")
                    EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.DAILY_COMPETITIONS, null))
                },
                onBattlesClick = {
                    trackHomeAction(shouldShowTourOverlay, "battles")
                    EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BATTLES, null))
                },
                onRankingsClick = {
                    trackHomeAction(shouldShowTourOverlay, "ranking")
                    EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.RANKINGS, null))
                },
                onPrivateLeaguesClick = {
                    trackHomeAction(shouldShowTourOverlay, "private_leagues")
                    EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.PRIVATE_LEAGUES, null))
                },
                onCompetitionsBoundsReported = remember(tourStep?.ordinal ?: -1, onCompetitionsBoundsReported) {
                    { rect ->
                        reportGameModeTileBottom(tourStep, gameModeTileBottomScreenPx, rect)
                        // The key uses the step's ordinal, or -1 when there is no step, so the
                        // lambda, which captures tourStep, is rebuilt whenever the step or the
                        // caller's callback changes. The shared-state report runs even when the
                        // caller's callback is null, because only this forward is skipped.
                        onCompetitionsBoundsReported?.invoke(rect)
                    }
                },
                onBattlesBoundsReported = remember(tourStep?.ordinal ?: -1, onBattlesBoundsReported) {
                    { rect ->
                        reportGameModeTileBottom(tourStep, gameModeTileBottomScreenPx, rect)
                        // Same order as for competitions: the shared-state report runs first, then
                        // the optional forward.
                        onBattlesBoundsReported?.invoke(rect)
                    }
                },
                onRankingsBoundsReported = remember(tourStep?.ordinal ?: -1, onRankingsBoundsReported) {
                    { rect ->
                        reportGameModeTileBottom(tourStep, gameModeTileBottomScreenPx, rect)
                        // Rankings follows the same pattern and rebuild keys as the other two
                        // tiles.
                        onRankingsBoundsReported?.invoke(rect)
                    }
                },
                activeCellIndex = activeGameModeTourColumn,
                battlesBadgeCount = battlesBadge,
                modifier = modifier,
            )
        }
    }
}
