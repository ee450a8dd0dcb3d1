/*
 * HomeScreen renders the home feed inside a swipe-to-refresh container and runs the guided tour's
 * automatic scrolling over that feed. UI state and callbacks pass straight through to
 * HomeScreenContent. Bounds that the content measures flow back through lambdas into local state,
 * which the tour-scroll effect then reads. Three LaunchedEffects share remembered state: a reset
 * on each tour step, a scroll restore when the overlay reappears, and the scroll to the step's
 * target. That last effect calls onTourScrollStarting before a real scroll and reports through
 * onTourScrollFinished on every path past its first four exits.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.dorvarel.R
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.services.analytics.AnalyticsHelper
import org.dorvarel.ui.common.compose.SwipeRefreshContainer
import org.dorvarel.ui.common.compose.rememberLazyListStateWithoutSavedState
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.tour.compose.HomeTourHighlight
import org.dorvarel.ui.tour.compose.HomeTourScroll
import org.dorvarel.ui.tour.compose.HomeTourScrollController
import org.dorvarel.ui.tour.compose.HomeTourScrollDebug
import org.dorvarel.ui.tour.compose.HomeTourSteps
import org.dorvarel.ui.tour.compose.TourStep
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.SnackbarHelper

@Composable
fun HomeScreen(
    uiState: HomeUiState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
    onBannerClick: (() -> Unit)? = null,
    oddType: OddType,
    isBetSelected: (matchId: Long) -> Boolean,
    isBetValidating: (matchId: Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (matchId: Long, odd: HomeMatchOddUi) -> Unit,
    onMoreMatchesClick: () -> Unit = {},
    onLiveMatchesClick: () -> Unit = {},
    listState: LazyListState = rememberLazyListStateWithoutSavedState(),
    tourStep: TourStep? = null,
    shouldRunHomeTourScroll: Boolean = false,
    /** Whether the tour overlay is visible; also suppresses Home analytics while it is. */
    shouldShowTourOverlay: Boolean = false,
    isHomeTourScrollAllowed: Boolean = true,
    onTrySkipInvisibleTourStep: () -> Boolean = { false },
    onTourScrollStarting: () -> Unit = {},
    onTourScrollFinished: (success: Boolean) -> Unit = {},
    isSwipeEnabled: Boolean = true,
    onBetRectChanged: ((Rect) -> Unit)? = null,
    onCompetitionTitleRectChanged: ((Rect) -> Unit)? = null,
    onGlobalRankRectChanged: ((Rect) -> Unit)? = null,
    onWinRateRectChanged: ((Rect) -> Unit)? = null,
    onBestStreakRectChanged: ((Rect) -> Unit)? = null,
    onPropsRectChanged: ((Rect) -> Unit)? = null,
    onGameModesRectChanged: ((Rect) -> Unit)? = null,
    onPowerupsV2RectChanged: ((Rect) -> Unit)? = null,
    onPowerupAggressionRectChanged: ((Rect) -> Unit)? = null,
    onPowerupProtectionRectChanged: ((Rect) -> Unit)? = null,
    onAlgcoinRectChanged: ((Rect) -> Unit)? = null,
    onTeamColorTeamRectChanged: ((Rect) -> Unit)? = null,
    onBottomNavLogoRectChanged: ((Rect) -> Unit)? = null,
    onBottomNavHomeRectChanged: ((Rect) -> Unit)? = null,
    onDailyBonusRectChanged: ((Rect) -> Unit)? = null,
    dailyBonusData: DailyBonusData? = null,
    modifier: Modifier = Modifier,
){
    val context = LocalContext.current
    // Keying on shouldShowTourOverlay rebuilds the lambda whenever the overlay shows or hides, so
    // trackHomeAction always sees the current value. The trailing Unit makes the lambda return
    // Unit, whatever the navigation call returns.
    val onWinRateClick = remember(shouldShowTourOverlay) {
        {
            trackHomeAction(shouldShowTourOverlay, "win_rate")
            HomeStatsNavigation.navigateToOwnProfile(false)
            Unit
        }
    }
    val onGlobalRankClick = remember(shouldShowTourOverlay) {
        {
            trackHomeAction(shouldShowTourOverlay, "global_rank")
            HomeStatsNavigation.navigateToOwnProfile(true)
            Unit
        }
    }
    // Keyed on context as well, because the snackbar call captures it.
    val onBestStreakClick = remember(shouldShowTourOverlay, context) {
        {
            trackHomeAction(shouldShowTourOverlay, "best_streak")
            SnackbarHelper.showShort(context, R.string.home_snackbar_all_time_best_winning_streak)
            Unit
        }
    }

    // Loading counts as present, so the flag is true while live matches are still arriving. Any
    // other liveMatches state makes it false.
    val hasLiveMatches = uiState.liveMatches is HomeLiveMatchesUiState.Loading ||
        uiState.liveMatches is HomeLiveMatchesUiState.Visible
    val hasMoreMatches = uiState.moreMatches is HomeMoreMatchesUiState.Loading ||
        uiState.moreMatches is HomeMoreMatchesUiState.Visible
    // The controller is rebuilt only when a different LazyListState instance is passed in.
    val homeTourScrollController = remember(listState) { HomeTourScrollController(listState) }
    // True only while scrollForStep and the Game Mode tile fit-up run. It is passed down to
    // HomeScreenContent.
    var isTourProgrammaticScrolling by remember { mutableStateOf(false) }
    // The step whose scroll last succeeded. If the scroll effect runs again for the same step, for
    // example because isHomeTourScrollAllowed changes, it reports success without scrolling again.
    var lastTourScrollCompletedKey by remember { mutableStateOf<TourStep?>(null) }
    /** List position pinned after scrolling to the Game Modes tile row. */
    var gameModesTilePinnedSignature by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    /** List position recorded after the tour scroll settles; restored when the overlay appears again. */
    var homeScrollSettledSnapshot by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    /** Last seen overlay visibility, used to detect the overlay appearing. */
    var lastShouldShowTourOverlay by remember { mutableStateOf(false) }
    /** Bottom edges in screen px of the Game Modes tile row and of the list viewport. */
    var gameModeTileBottomInWindow by remember { mutableIntStateOf(0) }
    // Set from onLazyListContentViewportBottom. Like the tile bottom, 0 means no measurement has
    // arrived yet.
    var lazyContentBottomInWindow by remember { mutableIntStateOf(0) }
    // Recomputed on every recomposition from the current tourStep and passed to the content as the
    // active column.
    val gameModesColumnIndex = HomeTourHighlight.gameModesColumnIndex(tourStep)

    // Per-step reset; the Game Modes pin is kept only while staying on Game Mode tile steps.
    LaunchedEffect(tourStep) {
        // Because the key is cleared on every step change, the equality check in the scroll effect
        // only ever skips repeat runs within one step.
        lastTourScrollCompletedKey = null
        if (!HomeTourScroll.isGameModeTileStep(tourStep)) {
            gameModesTilePinnedSignature = null
        }
    }

    // When the overlay appears again, restore the settled scroll snapshot if the list drifted,
    // then wait briefly before logging the settled position.
    LaunchedEffect(shouldShowTourOverlay, tourStep) {
        // Only a false-to-true change of the overlay goes further. If last is false and the
        // overlay is now shown, the effect proceeds. If last is true and only tourStep changed, it
        // just records the value and returns.
        if (lastShouldShowTourOverlay || !shouldShowTourOverlay) {
            lastShouldShowTourOverlay = shouldShowTourOverlay
            return@LaunchedEffect
        }
        // This is null until some tour scroll has settled, and then nothing is restored.
        val settled = homeScrollSettledSnapshot
        HomeTourScrollDebug.logOverlayShowTransition(
            step = tourStep,
            snapshotIndex = settled?.first,
            snapshotOffset = settled?.second,
            currentIndex = listState.firstVisibleItemIndex,
            currentOffset = listState.firstVisibleItemScrollOffset,
        )
        if (settled != null) {
            // Restores the index and offset recorded after the last settled tour scroll, pulling
            // the list back if it moved while the overlay was hidden.
            homeTourScrollController.restoreScrollPositionIfDrifted(settled.first, settled.second)
        }
        // The second log reads the position 100 ms after the restore returns. If the keys change
        // during this wait, the coroutine is cancelled before the final line runs.
        // lastShouldShowTourOverlay then stays false, so the next run with the overlay shown is
        // treated as an appearance again.
        delay(100L)
        HomeTourScrollDebug.logOverlayShowSettled(
            step = tourStep,
            currentIndex = listState.firstVisibleItemIndex,
            currentOffset = listState.firstVisibleItemScrollOffset,
            snapshotIndex = settled?.first,
            snapshotOffset = settled?.second,
        )
        // Recorded only after the restore and logging finish.
        lastShouldShowTourOverlay = shouldShowTourOverlay
    }

    // Scrolls the list to the current tour step's target. Skipped when the tour scroll is off or
    // not allowed, the step is not a Home v2 highlight, the step gets skipped as invisible, the step
    // is a bottom tab or needs no scroll, or the list was already scrolled for this step.
    LaunchedEffect(
        shouldRunHomeTourScroll,
        tourStep,
        isHomeTourScrollAllowed,
    ) {
        // Every exit clears the scrolling flag. A previous run cancelled by a key change never
        // reaches the end of this effect and may have left the flag true.
        if (!shouldRunHomeTourScroll || tourStep == null) {
            isTourProgrammaticScrolling = false
            return@LaunchedEffect
        }

        if (!isHomeTourScrollAllowed) {
            isTourProgrammaticScrolling = false
            return@LaunchedEffect
        }

        // These first exits do not call onTourScrollFinished. Only the later paths report a
        // result.
        if (!HomeTourSteps.isHomeV2HighlightStep(tourStep)) {
            isTourProgrammaticScrolling = false
            return@LaunchedEffect
        }

        // The callback runs here for its side effect. A true result ends this run without
        // scrolling.
        if (onTrySkipInvisibleTourStep()) {
            isTourProgrammaticScrolling = false
            return@LaunchedEffect
        }

        // Bottom tab steps, and steps that need no scroll, report success at once.
        if (HomeTourScroll.isBottomTabStep(tourStep)) {
            isTourProgrammaticScrolling = false
            onTourScrollFinished(true)
            return@LaunchedEffect
        }

        if (!HomeTourScroll.requiresScroll(tourStep)) {
            isTourProgrammaticScrolling = false
            onTourScrollFinished(true)
            return@LaunchedEffect
        }

        if (lastTourScrollCompletedKey == tourStep) {
            onTourScrollFinished(true)
            return@LaunchedEffect
        }

        // Game Mode tile steps reuse the pinned position while the tile row is still visible enough.
        if (HomeTourScroll.isGameModeTileStep(tourStep) &&
            gameModesTilePinnedSignature != null &&
            homeTourScrollController.isGameModesTileRowAcceptablyVisible(uiState)
        ) {
            // Reuse path: no scroll is issued. The effect waits for the list to settle and records
            // the snapshot, so the overlay restore targets this position.
            isTourProgrammaticScrolling = false
            homeTourScrollController.awaitScrollPositionSettled()
            homeScrollSettledSnapshot =
                listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            lastTourScrollCompletedKey = tourStep
            onTourScrollFinished(true)
            return@LaunchedEffect
        }

        // Called before the flag is raised and the scroll begins.
        onTourScrollStarting()
        isTourProgrammaticScrolling = true
        // Zeroed so that the wait below accepts only a tile bound reported after this reset.
        gameModeTileBottomInWindow = 0
        var success = homeTourScrollController.scrollForStep(tourStep, uiState)
        if (success && HomeTourScroll.isGameModeTileStep(tourStep)) {
            // Waits up to 900 ms for both bottoms to be positive. On timeout withTimeoutOrNull
            // returns null, and the check below decides whether the fit-up runs.
            withTimeoutOrNull(900L) {
                snapshotFlow {
                    gameModeTileBottomInWindow to lazyContentBottomInWindow
                }.first { (tileB, contentB) -> tileB > 0 && contentB > 0 }
            }
            // If either bound is still 0, the result of scrollForStep stands without the fit-up.
            if (gameModeTileBottomInWindow > 0 && lazyContentBottomInWindow > 0) {
                // The fit-up result replaces success, so a failed fit-up fails the whole step.
                success = homeTourScrollController.ensureGameModeTileFullyVisible(
                    gameModeTileBottomInWindow = gameModeTileBottomInWindow,
                    lazyContentBottomInWindow = lazyContentBottomInWindow,
                )
            }
        }
        if (success) {
            // The snapshot is taken only after the scroll settles. For tile steps it also becomes
            // the pin that a later tile step can reuse without scrolling.
            homeTourScrollController.awaitScrollPositionSettled()
            homeScrollSettledSnapshot = listState.firstVisibleItemIndex to
                listState.firstVisibleItemScrollOffset
            if (HomeTourScroll.isGameModeTileStep(tourStep)) {
                gameModesTilePinnedSignature = homeScrollSettledSnapshot
            }
        }
        // The flag is cleared before the result is reported.
        isTourProgrammaticScrolling = false
        if (success) {
            // Only success marks the step as done. After a failure the key stays null, so a later
            // run for the same step scrolls again.
            lastTourScrollCompletedKey = tourStep
        }
        onTourScrollFinished(success)
    }

    // isSwipeEnabled turns pull-to-refresh on or off without removing the container.
    SwipeRefreshContainer(
        modifier = modifier.fillMaxSize().background(ComposeUtils.AppColorPalette.ScreenBackground.color),
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        isEnabled = isSwipeEnabled,
    ) {
        // Most callbacks pass through unchanged. The Game Modes bounds and viewport bottom lambdas
        // write into this composable's state, which the scroll effect reads.
        HomeScreenContent(
            listState = listState,
            uiState = uiState,
            onWinRateClick = onWinRateClick,
            onGlobalRankClick = onGlobalRankClick,
            onBestStreakClick = onBestStreakClick,
            shouldShowTourOverlay = shouldShowTourOverlay,
            onBannerClick = onBannerClick,
            oddType = oddType,
            isBetSelected = isBetSelected,
            isBetValidating = isBetValidating,
            isBetLocked = isBetLocked,
            onBetClick = onBetClick,
            onMoreMatchesClick = onMoreMatchesClick,
            onLiveMatchesClick = onLiveMatchesClick,
            onBetRectChanged = onBetRectChanged,
            hasLiveMatches = hasLiveMatches,
            hasMoreMatches = hasMoreMatches,
            onCompetitionTitleRectChanged = onCompetitionTitleRectChanged,
            onGlobalRankRectChanged = onGlobalRankRectChanged,
            onWinRateRectChanged = onWinRateRectChanged,
            onBestStreakRectChanged = onBestStreakRectChanged,
            onPropsRectChanged = onPropsRectChanged,
            onGameModesRectChanged = onGameModesRectChanged,
            onPowerupsV2RectChanged = onPowerupsV2RectChanged,
            onPowerupAggressionRectChanged = onPowerupAggressionRectChanged,
            onPowerupProtectionRectChanged = onPowerupProtectionRectChanged,
            onAlgcoinRectChanged = onAlgcoinRectChanged,
            onTeamColorTeamRectChanged = onTeamColorTeamRectChanged,
            activeGameModesColumnIndex = gameModesColumnIndex,
            isTourProgrammaticScrolling = isTourProgrammaticScrolling,
            onGameModesLazyBoundsInWindow = { rect ->
                if (gameModesRowBelongsToCurrentTourStep(
                        tourStep = tourStep,
                    )
                ) {
                    // The bound is stored only while the current step is a Game Mode tile step.
                    // Other reports are dropped, which leaves the 0 set before the scroll.
                    gameModeTileBottomInWindow = rect.bottom
                }
            },
            tourLearningStep = tourStep,
            onLazyListContentViewportBottom = { lazyContentBottomInWindow = it },
            onBottomNavLogoRectChanged = onBottomNavLogoRectChanged,
            onBottomNavHomeRectChanged = onBottomNavHomeRectChanged,
            onDailyBonusRectChanged = onDailyBonusRectChanged,
            dailyBonusData = dailyBonusData,
            onClaimDailyQuest = onClaimDailyQuest,
            onDailyQuestTaskClick = onDailyQuestTaskClick,
            onSpecialOfferClick = onSpecialOfferClick,
            onVideoRewardClick = onVideoRewardClick,
        )
    }
}

/**
 * Logs nothing while the tour overlay is visible. Otherwise it forwards the action and the
 * optional extra.
 */
internal fun trackHomeAction(shouldShowTourOverlay: Boolean, action: String, extra: String? = null) {
    if (shouldShowTourOverlay) return
    AnalyticsHelper.logHomeAction(action, extra)
}

private fun gameModesRowBelongsToCurrentTourStep(
    tourStep: TourStep?,
): Boolean {
    // True only for a non-null step that counts as a Game Mode tile step.
    return tourStep != null && HomeTourScroll.isGameModeTileStep(tourStep)
}
