/*
 * Builds the home list from HomeUiState and a set of flags and callbacks, one LazyColumn item per
 * section. Stats, daily quests, live matches and more matches are dropped when their state or flag
 * says so. The many Rect callbacks are tour targets, passed down to the sections through one
 * wrapper, and scrolling by hand is switched off while the tour scrolls the list itself. The
 * stable keys keep each section's identity when a conditional one above it appears or goes.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.home.compose.sections.HomeDailyQuestsSection
import org.dorvarel.ui.tour.compose.TourStep

/**
 * The home list: stats, promo, daily quests, quick play, live matches, more matches, game modes
 * and the feed peek, each a keyed item. Tour bounds go to the callbacks only while
 * [shouldShowTourOverlay]; the game modes tile bottom goes to [onGameModesLazyBoundsInWindow] and
 * the list's bottom edge to [onLazyListContentViewportBottom].
 */
@Composable
@Suppress("LongMethod", "LongParameterList", "UNUSED_PARAMETER")
fun HomeScreenContent(
    listState: LazyListState,
    uiState: HomeUiState,
    onWinRateClick: () -> Unit,
    onGlobalRankClick: () -> Unit,
    onBestStreakClick: () -> Unit,
    shouldShowTourOverlay: Boolean,
    onBannerClick: (() -> Unit)?,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
    onMoreMatchesClick: () -> Unit,
    onLiveMatchesClick: () -> Unit,
    onBetRectChanged: ((Rect) -> Unit)?,
    hasLiveMatches: Boolean,
    hasMoreMatches: Boolean,
    onCompetitionTitleRectChanged: ((Rect) -> Unit)?,
    onGlobalRankRectChanged: ((Rect) -> Unit)?,
    onWinRateRectChanged: ((Rect) -> Unit)?,
    onBestStreakRectChanged: ((Rect) -> Unit)?,
    onPropsRectChanged: ((Rect) -> Unit)?,
    onGameModesRectChanged: ((Rect) -> Unit)?,
    onPowerupsV2RectChanged: ((Rect) -> Unit)?,
    onPowerupAggressionRectChanged: ((Rect) -> Unit)?,
    onPowerupProtectionRectChanged: ((Rect) -> Unit)?,
    onAlgcoinRectChanged: ((Rect) -> Unit)?,
    onTeamColorTeamRectChanged: ((Rect) -> Unit)?,
    activeGameModesColumnIndex: Int?,
    isTourProgrammaticScrolling: Boolean,
    onGameModesLazyBoundsInWindow: (Rect) -> Unit,
    tourLearningStep: TourStep?,
    onLazyListContentViewportBottom: (Int) -> Unit,
    onBottomNavLogoRectChanged: ((Rect) -> Unit)?,
    onBottomNavHomeRectChanged: ((Rect) -> Unit)?,
    onDailyBonusRectChanged: ((Rect) -> Unit)?,
    dailyBonusData: DailyBonusData?,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
) {
    // tour(target) returns a callback that forwards a rect only if shouldShowTourOverlay was true
    // in this composition and target is non-null; tour(null) gives a callback that does nothing.
    val tour: (((Rect) -> Unit)?) -> (Rect) -> Unit = { target ->
        { rect -> if (shouldShowTourOverlay) target?.invoke(rect) }
    }
    // Remembered across recompositions and starting at 0; it is handed to the game modes item and
    // read nowhere else in this function.
    val gameModeTileBottomScreenPx = remember { mutableIntStateOf(0) }
    // Shared by all three game mode tiles. Each rect goes to onGameModesLazyBoundsInWindow every
    // time and to the tour only while the overlay shows, so the last tile laid out is the last one
    // reported.
    val onGameModeTileBounds: (Rect) -> Unit = { rect ->
        onGameModesLazyBoundsInWindow(rect)
        tour(onGameModesRectChanged)(rect)
    }
    // The modifier reports the list's bottom edge in window px after each layout pass. User scroll
    // is disabled while the tour scrolls programmatically, so a drag cannot fight it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .reportHomeTourBottomScreenPx(onLazyListContentViewportBottom),
        state = listState,
        contentPadding = PaddingValues(12.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = !isTourProgrammaticScrolling,
    ) {
        // Only Loading and Visible stats get an item; any other state leaves the section out
        // entirely.
        if (uiState.stats is HomeStatsUiState.Loading || uiState.stats is HomeStatsUiState.Visible) {
            // The win rate, global rank and best streak bounds each pass through tour() to their
            // own targets.
            item(key = "stats") {
                HomeStatsItem(
                    uiState = uiState,
                    onWinRateClick = onWinRateClick,
                    onGlobalRankClick = onGlobalRankClick,
                    onBestStreakClick = onBestStreakClick,
                    onWinRateBoundsReported = tour(onWinRateRectChanged),
                    onGlobalRankBoundsReported = tour(onGlobalRankRectChanged),
                    onBestStreakBoundsReported = tour(onBestStreakRectChanged),
                )
            }
        }
        // Promo is always present; its two bounds feed the props and daily bonus tour targets.
        item(key = "promo") {
            HomePromoItem(
                uiState = uiState,
                shouldShowTourOverlay = shouldShowTourOverlay,
                onSpecialOfferClick = onSpecialOfferClick,
                onVideoRewardClick = onVideoRewardClick,
                onVideoRewardLongClick = {},
                onSpecialOfferBoundsReported = tour(onPropsRectChanged),
                onVideoRewardBoundsReported = tour(onDailyBonusRectChanged),
            )
        }
        // Present for every quest state but Hidden.
        if (uiState.dailyQuests !is org.dorvarel.ui.fragment.home.controller.HomeDailyQuestUiState.Hidden) {
            item(key = "daily_quests") {
                // With daily bonus data, the combined item draws the quests. Without it, the
                // section is drawn directly, its clicks are tracked (skipped while the tour
                // overlay shows) and no bounds are reported.
                if (dailyBonusData != null) {
                    HomeDailyQuestsItem(
                        uiState = uiState,
                        shouldShowTourOverlay = shouldShowTourOverlay,
                        onClaimDailyQuest = onClaimDailyQuest,
                        onDailyQuestTaskClick = onDailyQuestTaskClick,
                        dailyBonusData = dailyBonusData,
                        onDailyQuestsBoundsReported = tour(null),
                    )
                } else {
                    HomeDailyQuestsSection(
                        dailyQuests = uiState.dailyQuests,
                        onClaimDailyQuest = { questId ->
                            HomeSectionsTrackDelegate.trackHomeAction(shouldShowTourOverlay, "daily_quest_claim", questId)
                            onClaimDailyQuest(questId)
                        },
                        onDailyQuestTaskClick = { task ->
                            HomeSectionsTrackDelegate.trackHomeAction(shouldShowTourOverlay, "daily_quest_task", task.taskType)
                            onDailyQuestTaskClick(task)
                        },
                        dailyBonusData = null,
                        onDailyQuestsBoundsReported = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        // with(...) { Content() } calls the item's Content member inside this item's scope.
        item(key = "quick_play") {
            with(
                HomeQuickPlaySectionItem(
                    shouldShowTourOverlay = shouldShowTourOverlay,
                    onFlashBetBoundsReported = tour(onPowerupsV2RectChanged),
                    onMinigamesBoundsReported = tour(onPowerupAggressionRectChanged),
                    onTvBetBoundsReported = tour(onPowerupProtectionRectChanged),
                )
            ) { Content() }
        }
        // The item exists whenever hasLiveMatches is set, even if the live state is not Visible;
        // liveArenaVisible tells the item which case it is in.
        if (hasLiveMatches) {
            item(key = "live_arena") {
                with(
                    HomeLiveArenaItem(
                        uiState = uiState,
                        shouldShowTourOverlay = shouldShowTourOverlay,
                        liveArenaVisible = uiState.liveMatches is HomeLiveMatchesUiState.Visible,
                        onLiveArenaSectionBoundsReported = tour(onBetRectChanged),
                        onLoadMoreLiveMatches = onLiveMatchesClick,
                        oddType = oddType,
                        isBetSelected = isBetSelected,
                        isBetValidating = isBetValidating,
                        isBetLocked = isBetLocked,
                        onBetClick = onBetClick,
                    )
                ) { Content() }
            }
        }
        // Same rule as live matches, taken from hasMoreMatches and the more matches state.
        if (hasMoreMatches) {
            item(key = "more_matches") {
                with(
                    HomeMoreMatchesItem(
                        uiState = uiState,
                        shouldShowTourOverlay = shouldShowTourOverlay,
                        moreMatchesVisible = uiState.moreMatches is HomeMoreMatchesUiState.Visible,
                        onMoreMatchesSectionBoundsReported = tour(onCompetitionTitleRectChanged),
                        onLoadMoreMoreMatches = onMoreMatchesClick,
                        oddType = oddType,
                        isBetSelected = isBetSelected,
                        isBetValidating = isBetValidating,
                        isBetLocked = isBetLocked,
                        onBetClick = onBetClick,
                    )
                ) { Content() }
            }
        }
        // The value the builder returns is invoked with this item scope; all three tiles report
        // through onGameModeTileBounds.
        item(key = "game_modes") {
            HomeGameModesItemContent(
                uiState = uiState,
                shouldShowTourOverlay = shouldShowTourOverlay,
                tourStep = tourLearningStep,
                onCompetitionsBoundsReported = onGameModeTileBounds,
                onBattlesBoundsReported = onGameModeTileBounds,
                onRankingsBoundsReported = onGameModeTileBounds,
                activeGameModeTourColumn = activeGameModesColumnIndex,
                gameModeTileBottomScreenPx = gameModeTileBottomScreenPx,
            )(this)
        }
        // Feed peek is always added, and its Empty state is left to the item.
        item(key = "feed_peek") {
            HomeFeedPeekItem(uiState = uiState, shouldShowTourOverlay = shouldShowTourOverlay)
        }
        // Keyed last, so it stays below every section whatever is dropped above.
        item(key = "bottom_spacer") {
            BottomSpacer()
        }
    }
}
