/*
 * Renders one page of a bet-groups pager from a snapshot of screen state held in the constructor.
 * The pager calls `invoke` once per page index, so a single instance serves every page. For each
 * page it looks up that tab's `paramTId` and variety restriction. It then resolves the page's bet
 * groups and expansion map through helper functions and passes everything to
 * `BetGroupsPageContent`. Bet clicks, expand toggles and the min-stake info toggle go back out
 * through the supplied lambdas.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import android.graphics.Rect
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.VarietyBetRestrictionInfoModel
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel

class BetGroupsPagerPage(
    private val racingSubMatches: List<BetGroupsTabs>,
    private val selectedBetIds: Set<Long>,
    private val validatingBetIds: Set<Long>,
    private val onExpandToggle: (Int, Long) -> Unit,
    private val onBetClick: (Long, Int) -> Unit,
    private val oddType: OddType,
    private val sportId: Int?,
    private val isInBattle: Boolean,
    private val compactBattleFlow: Boolean,
    private val showCustomScrollbar: Boolean,
    private val effectiveSelectedTabIndex: Int,
    private val onFirstBetGroupBounds: (Rect) -> Unit,
    private val onBetSectionReady: () -> Unit,
    private val getBetCurrentList: () -> List<BetModel>,
    private val isLiveMatch: Boolean,
    private val showPlayerStatsMinStakeInfo: Boolean,
    private val onTogglePlayerStatsMinStakeInfo: () -> Unit,
    private val shouldShowRacingResults: Boolean,
    private val expandedStatesPerTab: Map<Int, Map<Long, Boolean>>,
    private val expandedStates: Map<Long, Boolean>,
    private val currentBetIds: Set<Long>
) {
    @Composable
    operator fun invoke(pageScope: PagerScope, page: Int) {
        // `getOrNull` lets a page index past the end of `racingSubMatches` yield null instead of
        // throwing. For example, page 3 with two tabs gives a null `paramTId` and a null
        // restriction.
        val paramTId = racingSubMatches.getOrNull(page)?.paramTId
        val varietyBetRestriction: VarietyBetRestrictionInfoModel? = racingSubMatches.getOrNull(page)?.varietyBetRestriction
        // Both helpers also receive `shouldShowRacingResults`, so what a page shows depends on
        // that flag and not only on the page index.
        val betGroups = getBetGroupsForTab(shouldShowRacingResults, racingSubMatches, page)
        // Per-tab saved states and the shared `expandedStates` map are both passed in, along with
        // `currentBetIds`, and the helper picks the map this page uses.
        val currentExpandedStates = getExpandedStatesForTab(
            expandedStatesPerTab, expandedStates, shouldShowRacingResults, racingSubMatches, currentBetIds, page
        )
        // Only the currently selected page reports its bounds and readiness
        val betSectionReadyCallback = if (page == effectiveSelectedTabIndex) onBetSectionReady else null
        val firstBetBoundsCallback = if (page == effectiveSelectedTabIndex) onFirstBetGroupBounds else null
        // `getSelectedCoefficient` calls `getBetCurrentList()` on every lookup, so it reads the
        // bet slip as it is at lookup time rather than when this page was built.
        BetGroupsPageContent(
            page = page,
            paramTId = paramTId,
            varietyBetRestriction = varietyBetRestriction,
            betGroups = betGroups,
            expandedStates = currentExpandedStates,
            selectedBetIds = selectedBetIds,
            validatingBetIds = validatingBetIds,
            onExpandToggle = onExpandToggle,
            onBetClick = onBetClick,
            oddType = oddType,
            sportId = sportId,
            isInBattle = isInBattle,
            compactBattleFlow = compactBattleFlow,
            showCustomScrollbar = showCustomScrollbar,
            onFirstBetGroupBounds = firstBetBoundsCallback,
            onBetSectionReady = betSectionReadyCallback,
            // Coefficient of the bet already in the bet slip with this grabbed bet id, if any
            getSelectedCoefficient = { id -> getBetCurrentList().find { it.grabbedBetId == id }?.bet?.grabbedCoeficient },
            isLiveMatch = isLiveMatch,
            showNoStatsInfo = showPlayerStatsMinStakeInfo,
            onToggleNoStatsInfo = onTogglePlayerStatsMinStakeInfo
        )
    }
}
