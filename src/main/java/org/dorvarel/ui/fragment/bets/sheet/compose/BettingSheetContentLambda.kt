/*
 * Passes the quick-bet sheet's values and callbacks on to QuickBetBottomAction when invoked as a
 * composable. Most fields are plain values fixed when the object is built. The four State fields
 * are read inside invoke, so the call sees their current values whenever it recomposes. From those
 * values invoke works out the flags for first-bet blocking, bet placement and restriction while
 * processing, and it passes a few fixed arguments.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.ui.fragment.bets.BattleCreateResult
import org.dorvarel.ui.fragment.bets.BattleOpponent
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.PlaceBetResult
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTab

// Bottom action area of the quick-bet sheet, driven by the captured sheet state.
internal class BettingSheetContentLambda(
    private val isFirsBetAvailable: Boolean,
    private val onPredictionClick: () -> Unit,
    private val isInTour: Boolean,
    private val oddsCheckPhase: OddsCheckPhase,
    private val placeBetResult: PlaceBetResult,
    private val amount: Long,
    private val isChallengeAllowed: Boolean,
    private val isLoading: Boolean,
    private val oddType: OddType?,
    private val battleOpponent: BattleOpponent?,
    private val onPlaceBetResultConsumed: () -> Unit,
    private val battleCreateResult: BattleCreateResult,
    private val onBattleCreateResultConsumed: () -> Unit,
    private val onPlaceBetClick: () -> Unit,
    private val onMultiBetClicked: () -> Unit,
    private val onChallengeClick: () -> Unit,
    private val onInviteUserClick: () -> Unit,
    private val oddsChangePolicy: OddsChangePolicy,
    private val onOddsChangePolicySelected: (OddsChangePolicy) -> Unit,
    private val oddsChangePolicyChosen: Boolean,
    private val onBackToSlip: () -> Unit,
    private val onCancelBlockedBet: () -> Unit,
    private val isInvalidState: State<Boolean>,
    private val selectedTabState: MutableState<QuickBetTab>,
    private val isAvailableState: State<Boolean>,
    private val isDeletedState: State<Boolean>,
    private val showPlaceBetOverlay: Boolean,
) {
    /**
     * Reading the tab, invalid, available and deleted states during composition links this call to
     * those State objects, so a change in any of them recomposes it. Every other input changes
     * only when a new instance is built.
     */
    @Composable
    operator fun invoke() {
        // True unless the first bet is available and the slip is valid.
        val isBlockedByFirstBet = !isFirsBetAvailable || isInvalidState.value
        // canPlaceBet is true only when the item is available and not deleted: available with
        // deleted false gives true, while deleted gives false either way. restrictsWhileProcessing
        // needs all five conditions, so an odds phase of Checking or a Success result turns it
        // off. The bottom-nav spacer is always on, and no odds-before text is ever passed.
        QuickBetBottomAction(
            activeTab = selectedTabState.value,
            amount = amount,
            canPlaceBet = isAvailableState.value && !isDeletedState.value,
            isBlockedByFirstBet = isBlockedByFirstBet,
            isChallengeAllowed = isChallengeAllowed,
            isLoading = isLoading,
            oddsCheckPhase = oddsCheckPhase,
            oddType = oddType,
            opponent = battleOpponent,
            placeBetResult = placeBetResult,
            onPlaceBetResultConsumed = onPlaceBetResultConsumed,
            battleCreateResult = battleCreateResult,
            onBattleCreateResultConsumed = onBattleCreateResultConsumed,
            onPlaceBetClick = onPlaceBetClick,
            onMultiBetClicked = onMultiBetClicked,
            onChallengeClick = onChallengeClick,
            onInviteUserClick = onInviteUserClick,
            showBottomNavSpacer = true,
            oddsBeforeText = null,
            restrictsWhileProcessing = selectedTabState.value == QuickBetTab.SINGLE &&
                !isInTour &&
                !isBlockedByFirstBet &&
                oddsCheckPhase != OddsCheckPhase.Checking &&
                placeBetResult != PlaceBetResult.Success,
            oddsChangePolicy = oddsChangePolicy,
            onOddsChangePolicySelected = onOddsChangePolicySelected,
            oddsChangePolicyChosen = oddsChangePolicyChosen,
            onBackToSlip = onBackToSlip,
            onCancelBlockedBet = onCancelBlockedBet,
        )
    }
}
