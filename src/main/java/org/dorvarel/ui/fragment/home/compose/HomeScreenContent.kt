/*
 * Builds the home screen's scrolling list as a fixed run of keyed LazyColumn items: stats, promo,
 * daily quests, quick play, live arena, more matches, game modes and a bottom spacer.
 * HomeScreenLazyList takes all state and callbacks and hands each subset to a LazyListScope
 * extension, which reads its slice of HomeUiState to decide whether to emit its item and what to
 * draw in it. Most bounds callbacks for tour targets are wrapped or replaced with null so that
 * rects reach the caller only while shouldShowTourOverlay is true. Shared mutable state flows both
 * ways: isTourProgrammaticScroll turns user scrolling off, and two MutableIntState holders carry
 * screen-pixel bottoms, one written by the list itself and one passed into the game modes item.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestUiState
import org.dorvarel.ui.tour.compose.TourStep

/**
 * Root of the home list, run on every recomposition of its caller. It holds no state of its own.
 * It only forwards parameters into the item builders below, so adding a section means adding a
 * parameter here and a call in the LazyColumn body. The order of those calls fixes the on-screen
 * order.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun HomeScreenLazyList(
    listState: LazyListState,
    uiState: HomeUiState,
    onWinRateClick: () -> Unit,
    onGlobalRankClick: () -> Unit,
    onBestStreakClick: () -> Unit,
    onWinRateBoundsReported: (Rect) -> Unit,
    onGlobalRankBoundsReported: (Rect) -> Unit,
    onBestStreakBoundsReported: (Rect) -> Unit,
    shouldShowTourOverlay: Boolean,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
    onVideoRewardLongClick: () -> Unit,
    onSpecialOfferBoundsReported: (Rect) -> Unit,
    onVideoRewardBoundsReported: (Rect) -> Unit,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    dailyBonusData: DailyBonusData,
    onDailyQuestsBoundsReported: (Rect) -> Unit,
    onFlashBetBoundsReported: (Rect) -> Unit,
    onMinigamesBoundsReported: (Rect) -> Unit,
    onTvBetBoundsReported: (Rect) -> Unit,
    liveArenaVisible: Boolean,
    onLiveArenaSectionBoundsReported: (Rect) -> Unit,
    onLoadMoreLiveMatches: () -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
    moreMatchesVisible: Boolean,
    onMoreMatchesSectionBoundsReported: (Rect) -> Unit,
    onLoadMoreMoreMatches: () -> Unit,
    tourStep: TourStep?,
    onCompetitionsBoundsReported: (Rect) -> Unit,
    onBattlesBoundsReported: (Rect) -> Unit,
    onRankingsBoundsReported: (Rect) -> Unit,
    activeGameModeTourColumn: Int?,
    isTourProgrammaticScroll: MutableState<Boolean>,
    lazyListViewportBottomScreenPx: MutableIntState,
    gameModeTileBottomScreenPx: MutableIntState,
) {
    // The modifier chain writes whatever reportHomeTourBottomScreenPx hands its lambda into
    // lazyListViewportBottomScreenPx, so the caller can read the viewport's bottom in screen
    // pixels. Content padding is 12dp on both horizontal and vertical edges, and items are 12dp
    // apart on top of any padding each item column adds.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .reportHomeTourBottomScreenPx { lazyListViewportBottomScreenPx.intValue = it },
        state = listState,
        contentPadding = PaddingValues(12.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        // The user cannot scroll while the tour scrolls the list itself
        userScrollEnabled = !isTourProgrammaticScroll.value,
    ) {
        // Items are added in call order, and each has a fixed string key, so scroll position and
        // item state follow the section rather than its index when sections above appear or
        // disappear.
        homeStatsItem(
            uiState = uiState,
            onWinRateClick = onWinRateClick,
            onGlobalRankClick = onGlobalRankClick,
            onBestStreakClick = onBestStreakClick,
            onWinRateBoundsReported = {
                if (shouldShowTourOverlay) {
                    // This and the two wrappers below drop the rect when the tour overlay is off,
                    // so the caller only receives stat bounds while the tour needs them.
                    onWinRateBoundsReported(it)
                }
            },
            onGlobalRankBoundsReported = {
                if (shouldShowTourOverlay) {
                    onGlobalRankBoundsReported(it)
                }
            },
            onBestStreakBoundsReported = {
                if (shouldShowTourOverlay) {
                    onBestStreakBoundsReported(it)
                }
            },
        )
        // Unlike the stats callbacks, these bounds callbacks are passed through unwrapped, and the
        // overlay flag is handed to HomeScreenPromoSection alongside them.
        homePromoItem(
            uiState = uiState,
            shouldShowTourOverlay = shouldShowTourOverlay,
            onSpecialOfferClick = onSpecialOfferClick,
            onVideoRewardClick = onVideoRewardClick,
            onVideoRewardLongClick = onVideoRewardLongClick,
            onSpecialOfferBoundsReported = onSpecialOfferBoundsReported,
            onVideoRewardBoundsReported = onVideoRewardBoundsReported,
        )
        // The daily quests item is the only one here that also takes dailyBonusData, and it reads
        // the tour coordinator from a composition local inside its content.
        homeDailyQuestsItem(
            uiState = uiState,
            shouldShowTourOverlay = shouldShowTourOverlay,
            onClaimDailyQuest = onClaimDailyQuest,
            onDailyQuestTaskClick = onDailyQuestTaskClick,
            dailyBonusData = dailyBonusData,
            onDailyQuestsBoundsReported = onDailyQuestsBoundsReported,
        )
        // Quick play takes no part of uiState, so its item is always emitted.
        homeQuickPlayItem(
            shouldShowTourOverlay = shouldShowTourOverlay,
            onFlashBetBoundsReported = onFlashBetBoundsReported,
            onMinigamesBoundsReported = onMinigamesBoundsReported,
            onTvBetBoundsReported = onTvBetBoundsReported,
        )
        // Live arena and more matches share the odds type and the four bet lambdas, so both
        // sections read one selection, validation and lock source and report clicks to the same
        // handler.
        homeLiveArenaItem(
            uiState = uiState,
            shouldShowTourOverlay = shouldShowTourOverlay,
            liveArenaVisible = liveArenaVisible,
            onLiveArenaSectionBoundsReported = onLiveArenaSectionBoundsReported,
            onLoadMoreLiveMatches = onLoadMoreLiveMatches,
            oddType = oddType,
            isBetSelected = isBetSelected,
            isBetValidating = isBetValidating,
            isBetLocked = isBetLocked,
            onBetClick = onBetClick,
        )
        homeMoreMatchesItem(
            uiState = uiState,
            shouldShowTourOverlay = shouldShowTourOverlay,
            moreMatchesVisible = moreMatchesVisible,
            onMoreMatchesSectionBoundsReported = onMoreMatchesSectionBoundsReported,
            onLoadMoreMoreMatches = onLoadMoreMoreMatches,
            oddType = oddType,
            isBetSelected = isBetSelected,
            isBetValidating = isBetValidating,
            isBetLocked = isBetLocked,
            onBetClick = onBetClick,
        )
        // The game modes item receives the tour step, the active tour column and the tile-bottom
        // holder, and it sits directly above the spacer.
        homeGameModesItem(
            uiState = uiState,
            shouldShowTourOverlay = shouldShowTourOverlay,
            tourStep = tourStep,
            onCompetitionsBoundsReported = onCompetitionsBoundsReported,
            onBattlesBoundsReported = onBattlesBoundsReported,
            onRankingsBoundsReported = onRankingsBoundsReported,
            activeGameModeTourColumn = activeGameModeTourColumn,
            gameModeTileBottomScreenPx = gameModeTileBottomScreenPx,
        )
        // Always last, after every conditional item.
        homeBottomSpacerItem()
    }
}

/**
 * Emits the stats item only when stats is Loading or Visible. Any other state returns before
 * item() is called, so no slot or key exists for it. For example, with a Visible state both checks
 * fail to return and the section is drawn. With a state that is neither Loading nor Visible, the
 * inner check returns early.
 */
@Suppress("LongMethod", "UNUSED_PARAMETER")
internal fun LazyListScope.homeStatsItem(
    uiState: HomeUiState,
    onWinRateClick: () -> Unit,
    onGlobalRankClick: () -> Unit,
    onBestStreakClick: () -> Unit,
    onWinRateBoundsReported: (Rect) -> Unit,
    onGlobalRankBoundsReported: (Rect) -> Unit,
    onBestStreakBoundsReported: (Rect) -> Unit,
) {
    if (uiState.stats !is HomeStatsUiState.Loading) {
        if (uiState.stats !is HomeStatsUiState.Visible) return
    }
    // The when inside the content smart-casts uiState.stats, which lets the Visible branch pass it
    // straight on as the model.
    item(key = "stats") {
        HomeScreenItemColumn(fillMaxWidth = false) {
            when (uiState.stats) {
                HomeStatsUiState.Loading ->
                    HomeScreenStatsLoading(
                        modifier = Modifier.fillMaxWidth(),
                    )

                is HomeStatsUiState.Visible ->
                    HomeScreenStatsSection(
                        model = uiState.stats,
                        onWinRateClick = onWinRateClick,
                        onGlobalRankClick = onGlobalRankClick,
                        onBestStreakClick = onBestStreakClick,
                        onWinRateBounds = onWinRateBoundsReported,
                        onGlobalRankBounds = onGlobalRankBoundsReported,
                        onBestStreakBounds = onBestStreakBoundsReported,
                        modifier = Modifier.fillMaxWidth(),
                    )

                else -> {}
            }
        }
    }
}

/**
 * Has no state check, so the promo item is emitted on every pass whatever uiState.promo holds. The
 * section receives that model as it is.
 */
@Suppress("LongMethod", "UNUSED_PARAMETER")
internal fun LazyListScope.homePromoItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
    onVideoRewardLongClick: () -> Unit,
    onSpecialOfferBoundsReported: (Rect) -> Unit,
    onVideoRewardBoundsReported: (Rect) -> Unit,
) {
    // fillMaxWidth = false on the column, with fillMaxWidth on the section, leaves width to the
    // section's own modifier. The other items here follow the same pattern.
    item(key = "promo") {
        HomeScreenItemColumn(fillMaxWidth = false) {
            HomeScreenPromoSection(
                model = uiState.promo,
                shouldShowTourOverlay = shouldShowTourOverlay,
                onSpecialOfferClick = onSpecialOfferClick,
                onVideoRewardClick = onVideoRewardClick,
                onVideoRewardLongClick = onVideoRewardLongClick,
                onSpecialOfferBoundsReported = onSpecialOfferBoundsReported,
                onVideoRewardBoundsReported = onVideoRewardBoundsReported,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Adds the daily quests item unless the quest state says to hide it. The section gets 8dp top
 * padding and a 6dp bottom margin.
 */
@Suppress("LongMethod", "LongParameterList", "UNUSED_PARAMETER")
internal fun LazyListScope.homeDailyQuestsItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    dailyBonusData: DailyBonusData,
    onDailyQuestsBoundsReported: (Rect) -> Unit,
) {
    // If Hidden and Loading are distinct types, this reduces to skipping only when dailyQuests is
    // Hidden. A state that is neither Hidden, Loading nor Visible still gets an item whose column
    // holds no section.
    if (uiState.dailyQuests !is HomeDailyQuestUiState.Loading &&
        uiState.dailyQuests is HomeDailyQuestUiState.Hidden
    ) {
        return
    }
    item(key = "daily_quests") {
        HomeScreenItemColumn(
            paddingTop = 8.dp,
            marginBottom = 6.dp,
            fillMaxWidth = false,
        ) {
            when {
                uiState.dailyQuests is HomeDailyQuestUiState.Loading || uiState.dailyQuests is HomeDailyQuestUiState.Visible -> {
                    // Loading and Visible both reach the same section, which receives the state
                    // itself, so the section draws its own loading look. The coordinator is read
                    // from the composition local at this point in the item's composition.
                    HomeScreenDailyQuestSection(
                        model = uiState.dailyQuests,
                        tourCoordinator = LocalDorvarelTourCoordinator.current,
                        onClaimQuest = onClaimDailyQuest,
                        onQuestTaskClick = onDailyQuestTaskClick,
                        dailyBonusData = dailyBonusData,
                        onSectionBoundsReported = {
                            if (shouldShowTourOverlay) {
                                // The section's bounds reach the caller only while the tour
                                // overlay is shown.
                                onDailyQuestsBoundsReported(it)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Always emitted, with 25dp top padding. All three tiles are always marked as bounds targets, so
 * they always measure, and the wrappers decide whether a rect goes anywhere.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LazyListScope.homeQuickPlayItem(
    shouldShowTourOverlay: Boolean,
    onFlashBetBoundsReported: (Rect) -> Unit,
    onMinigamesBoundsReported: (Rect) -> Unit,
    onTvBetBoundsReported: (Rect) -> Unit,
) {
    item(key = "quick_play") {
        HomeScreenItemColumn(
            paddingTop = 25.dp,
            fillMaxWidth = false,
        ) {
            HomeQuickPlaySection(
                flashBetBoundsTarget = true,
                minigamesBoundsTarget = true,
                tvBetBoundsTarget = true,
                onFlashBetBoundsReported = {
                    if (shouldShowTourOverlay) {
                        // Flash bet, minigames and TV bet rects are each dropped when the overlay
                        // is off.
                        onFlashBetBoundsReported(it)
                    }
                },
                onMinigamesBoundsReported = {
                    if (shouldShowTourOverlay) {
                        onMinigamesBoundsReported(it)
                    }
                },
                onTvBetBoundsReported = {
                    if (shouldShowTourOverlay) {
                        onTvBetBoundsReported(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Emits the live arena item only for Loading or Visible match state. Loading shows the shared
 * matches skeleton, and Visible shows the list with paging through onLoadMoreLiveMatches.
 */
@Suppress("LongMethod", "LongParameterList", "UNUSED_PARAMETER")
internal fun LazyListScope.homeLiveArenaItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    liveArenaVisible: Boolean,
    onLiveArenaSectionBoundsReported: (Rect) -> Unit,
    onLoadMoreLiveMatches: () -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
) {
    // Both tests must pass to return, so a state that is neither Loading nor Visible adds no item.
    if (uiState.liveMatches !is HomeLiveMatchesUiState.Loading &&
        uiState.liveMatches !is HomeLiveMatchesUiState.Visible
    ) {
        return
    }
    item(key = "live_arena") {
        HomeScreenItemColumn(
            paddingTop = 22.dp,
            marginBottom = 6.dp,
            fillMaxWidth = false,
        ) {
            when (uiState.liveMatches) {
                HomeLiveMatchesUiState.Loading ->
                    HomeScreenMatchesSectionLoading(
                        modifier = Modifier.fillMaxWidth(),
                    )

                is HomeLiveMatchesUiState.Visible ->
                    HomeLiveMatchesSection(
                        model = uiState.liveMatches,
                        oddType = oddType,
                        isBetSelected = isBetSelected,
                        isValidating = isBetValidating,
                        isBetLocked = isBetLocked,
                        onBetClick = onBetClick,
                        modifier = Modifier.fillMaxWidth(),
                        sectionBoundsTarget = liveArenaVisible,
                        onSectionBoundsReported =
                            if (shouldShowTourOverlay) {
                                // The callback itself, or null, is passed rather than a wrapping
                                // lambda. With the overlay off, the section gets no callback at
                                // all. sectionBoundsTarget is driven separately by
                                // liveArenaVisible.
                                onLiveArenaSectionBoundsReported
                            } else {
                                null
                            },
                        onLoadMore = onLoadMoreLiveMatches,
                    )

                else -> {}
            }
        }
    }
}

/**
 * Same shape as the live arena item, but it reads uiState.moreMatches and pages through
 * onLoadMoreMoreMatches, with moreMatchesVisible as the bounds-target flag.
 */
@Suppress("LongMethod", "LongParameterList", "UNUSED_PARAMETER")
internal fun LazyListScope.homeMoreMatchesItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    moreMatchesVisible: Boolean,
    onMoreMatchesSectionBoundsReported: (Rect) -> Unit,
    onLoadMoreMoreMatches: () -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
) {
    // The item is added only for Loading or Visible. Any other state adds nothing.
    if (uiState.moreMatches !is HomeMoreMatchesUiState.Loading &&
        uiState.moreMatches !is HomeMoreMatchesUiState.Visible
    ) {
        return
    }
    item(key = "more_matches") {
        HomeScreenItemColumn(
            paddingTop = 22.dp,
            marginBottom = 6.dp,
            fillMaxWidth = false,
        ) {
            when (uiState.moreMatches) {
                HomeMoreMatchesUiState.Loading ->
                    HomeScreenMatchesSectionLoading(
                        modifier = Modifier.fillMaxWidth(),
                    )

                is HomeMoreMatchesUiState.Visible ->
                    HomeMoreMatchesSection(
                        model = uiState.moreMatches,
                        oddType = oddType,
                        isBetSelected = isBetSelected,
                        isValidating = isBetValidating,
                        isBetLocked = isBetLocked,
                        onBetClick = onBetClick,
                        modifier = Modifier.fillMaxWidth(),
                        sectionBoundsTarget = moreMatchesVisible,
                        onSectionBoundsReported =
                            if (shouldShowTourOverlay) {
                                // As in live arena, null replaces the callback when no overlay is
                                // shown.
                                onMoreMatchesSectionBoundsReported
                            } else {
                                null
                            },
                        onLoadMore = onLoadMoreMoreMatches,
                    )

                else -> {}
            }
        }
    }
}

/**
 * Always emitted. Besides the section, it composes the tour helper inside the same item, so that
 * helper lives and leaves with the game modes row.
 */
@Suppress("LongMethod", "UNUSED_PARAMETER")
internal fun LazyListScope.homeGameModesItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    tourStep: TourStep?,
    onCompetitionsBoundsReported: (Rect) -> Unit,
    onBattlesBoundsReported: (Rect) -> Unit,
    onRankingsBoundsReported: (Rect) -> Unit,
    activeGameModeTourColumn: Int?,
    gameModeTileBottomScreenPx: MutableIntState,
) {
    item(key = "game_modes") {
        // Composed first in the item, before the section column, and given the same tile-bottom
        // holder that the section reads below.
        HomeScreenTourGameModesForwardAfterScreenComposed(
            tourStep = tourStep,
            shouldShowTourOverlay = shouldShowTourOverlay,
            gameModeTileBottomScreenPx = gameModeTileBottomScreenPx,
        )
        HomeScreenItemColumn(
            paddingTop = 22.dp,
            fillMaxWidth = false,
        ) {
            // The three tiles are always bounds targets, and each rect is forwarded only while the
            // overlay is shown. activeGameModeTourColumn tells the section which tile, if any,
            // should show its tour description.
            HomeGameModesSection(
                competitionsBoundsTarget = true,
                battlesBoundsTarget = true,
                rankingsBoundsTarget = true,
                onCompetitionsBoundsReported = {
                    if (shouldShowTourOverlay) {
                        onCompetitionsBoundsReported(it)
                    }
                },
                activeDescriptionGameModeColumn = activeGameModeTourColumn,
                descriptionGameModeTileBottomScreenPx = gameModeTileBottomScreenPx.value,
                onBattlesBoundsReported = {
                    if (shouldShowTourOverlay) {
                        onBattlesBoundsReported(it)
                    }
                },
                onRankingsBoundsReported = {
                    if (shouldShowTourOverlay) {
                        onRankingsBoundsReported(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Adds a trailing spacer under a fixed key as the final list entry.
 */
private fun LazyListScope.homeBottomSpacerItem() {
    item(key = "bottom_spacer") {
        BottomSpacer()
    }
}
