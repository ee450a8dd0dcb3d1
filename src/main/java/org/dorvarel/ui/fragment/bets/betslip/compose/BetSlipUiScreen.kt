/*
 * Turns a set of bet slip state flows into Compose state and hands the current values, with some
 * of the screen's callbacks, to BetSlipUi. Each flow is collected once per composition, so any
 * emission recomposes this function and passes fresh values downward.
 */
package org.dorvarel.ui.fragment.bets.betslip.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.fragment.bets.OddsCheckPhase

/**
 * Callers must supply the amount, user amount, loading, bets, odd type, high score and coefficient
 * flows. The other flows default to a MutableStateFlow that nothing else holds, so it keeps its
 * starting value; for example, the odds check phase stays Idle.
 */
@Composable
fun BetSlipUiScreen(
    onPlaceBet: () -> Unit = {},
    onClearBetSlip: () -> Unit = {},
    onClose: () -> Unit = {},
    onRemoveBet: (betId: Long) -> Unit = {},
    onRetry: () -> Unit = {},
    onMatchClick: (matchId: Int, matchState: MatchState) -> Unit = { _, _ -> },
    onBetClick: (betRequestId: Long) -> Unit = {},
    onAcceptOddsChange: () -> Unit = {},
    amountFlow: StateFlow<Long>,
    userAmountFlow: StateFlow<Long>,
    isLoadingFlow: StateFlow<Boolean>,
    isCheckingFlow: StateFlow<Boolean> = MutableStateFlow(false),
    oddsCheckPhaseFlow: StateFlow<OddsCheckPhase> = MutableStateFlow(OddsCheckPhase.Idle),
    betsModelFlow: StateFlow<List<BetSlipUiModel>>,
    oddType: StateFlow<OddType>,
    highScoreFlow: StateFlow<Long>,
    coefficientFlow: StateFlow<Double>,
    oddsChangePolicyFlow: StateFlow<OddsChangePolicy> = MutableStateFlow(OddsChangePolicy.ACCEPT_ANY),
    onOddsChangePolicyChange: (OddsChangePolicy) -> Unit = {},
    isSubmittingFlow: StateFlow<Boolean> = MutableStateFlow(false),
    onSubmit: () -> Unit = {},
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // real data rather than an empty placeholder.
    val isLoading by isLoadingFlow.collectAsState()
    val isChecking by isCheckingFlow.collectAsState()
    val oddsCheckPhase by oddsCheckPhaseFlow.collectAsState()
    val amount by amountFlow.collectAsState()
    val betsModel by betsModelFlow.collectAsState()
    val userAmount by userAmountFlow.collectAsState()
    val oddTypeValue by oddType.collectAsState()
    val highScore by highScoreFlow.collectAsState()
    val coefficient by coefficientFlow.collectAsState()
    val oddsChangePolicy by oddsChangePolicyFlow.collectAsState()
    val isSubmitting by isSubmittingFlow.collectAsState()
    // Several names change here: onClearBetSlip becomes onCancelBlockedBets, onMatchClick becomes
    // onItemClick, and isChecking becomes isVerifyingOdds.
    BetSlipUi(
        onPlaceBetClick = onPlaceBet,
        onCancelBlockedBets = onClearBetSlip,
        onRemoveItem = onRemoveBet,
        onItemClick = onMatchClick,
        isLoading = isLoading,
        isVerifyingOdds = isChecking,
        oddsCheckPhase = oddsCheckPhase,
        amount = amount,
        bets = betsModel,
        userAmount = userAmount,
        oddType = oddTypeValue,
        highScore = highScore,
        coefficient = coefficient,
        oddsChangePolicy = oddsChangePolicy,
        onOddsChangePolicySelected = onOddsChangePolicyChange,
    )
}
