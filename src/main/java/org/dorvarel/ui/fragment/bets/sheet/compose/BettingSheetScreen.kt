/*
 * Bridges StateFlows to the betting sheet UI. Each flow is collected into Compose state, and the
 * current values are passed with the callbacks to BettingSheetUi, which recomposes on every
 * emission. A coroutine tied to this composable's time on screen calls onPeriodicRefresh on a
 * fixed interval. The high score from highScoreProvider is cached per bet list.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.ui.fragment.bets.BattleCreateResult
import org.dorvarel.ui.fragment.bets.BattleOpponent
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.PlaceBetResult
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.tour.compose.TourState

/**
 * The refresh period is 15,000 ms, so the first refresh comes 15 seconds after the sheet appears,
 * not at once.
 */
private const val COEFFICIENT_REFRESH_INTERVAL_MS = 15_000L

/**
 * Callers must supply the flow parameters that have no default: amount, user amount, loading,
 * bets, odd type, high score and first-bet availability. The other flows fall back to fixed values
 * such as the ACCEPT_ANY policy, the Idle phase and null results.
 */
@Composable
fun BettingSheetScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFifthAction: () -> Unit = {},
    onAmountChange: (Long) -> Unit = {},
    onSixthAction: () -> Unit = {},
    onPeriodicRefresh: () -> Unit = {},
    oddsChangePolicyFlow: StateFlow<OddsChangePolicy> = MutableStateFlow(OddsChangePolicy.ACCEPT_ANY),
    onOddsChangePolicyChange: (OddsChangePolicy) -> Unit = {},
    isFlagFlow: StateFlow<Boolean> = MutableStateFlow(false),
    onSeventhAction: () -> Unit = {},
    onEighthAction: () -> Unit = {},
    amountFlow: StateFlow<Long>,
    userAmountFlow: StateFlow<Long>,
    isLoadingFlow: StateFlow<Boolean>,
    isSecondFlagFlow: StateFlow<Boolean> = MutableStateFlow(false),
    oddsCheckPhaseFlow: StateFlow<OddsCheckPhase> = MutableStateFlow(OddsCheckPhase.Idle),
    betsModelFlow: StateFlow<List<BetModel>>,
    oddTypeFlow: StateFlow<OddType>,
    highScoreFlow: StateFlow<Long>,
    isFirsBetAvailableFlow: StateFlow<Boolean>,
    highScoreProvider: () -> Long = { 0L },
    onNinthAction: () -> Unit = {},
    battleOpponentFlow: StateFlow<BattleOpponent?> = MutableStateFlow(null),
    placeBetResultFlow: StateFlow<PlaceBetResult?> = MutableStateFlow(null),
    onTenthAction: () -> Unit = {},
    battleCreateResultFlow: StateFlow<BattleCreateResult?> = MutableStateFlow(null),
    onEleventhAction: () -> Unit = {},
    isOpen: Boolean = false,
    tourState: TourState? = null,
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // real data rather than a placeholder.
    val isLoading by isLoadingFlow.collectAsState()
    val isSecondFlag by isSecondFlagFlow.collectAsState()
    val phaseState by oddsCheckPhaseFlow.collectAsState()

    val amount by amountFlow.collectAsState()
    val betsModel by betsModelFlow.collectAsState()
    // Keying on Unit starts the loop once, when the composable enters composition, and
    // recomposition does not restart it. Leaving composition cancels the coroutine at its
    // suspended delay, which ends the otherwise endless loop.
    LaunchedEffect(Unit) {
        // Refresh coefficients periodically while the sheet is on screen.
        while (true) {
            delay(COEFFICIENT_REFRESH_INTERVAL_MS)
            onPeriodicRefresh()
        }
    }
    val oddType by oddTypeFlow.collectAsState()
    val userAmount by userAmountFlow.collectAsState()
    // Two high-score values reach the UI. This one comes from the flow and follows every emission.
    // The highScore value comes from highScoreProvider and stays the same until betsModel changes.
    val highScoreState by highScoreFlow.collectAsState()
    val isFirstBet by isFirsBetAvailableFlow.collectAsState()

    val opponent by battleOpponentFlow.collectAsState()
    val placeBetResult by placeBetResultFlow.collectAsState()
    val createResult by battleCreateResultFlow.collectAsState()
    // The odds-change policy is passed to BettingSheetUi under the parameter name isFifth.
    val isFifth by oddsChangePolicyFlow.collectAsState()
    val isFlag by isFlagFlow.collectAsState()
    // Read the high score again only when the bet list changes.
    val highScore = remember(betsModel) { highScoreProvider() }

    // All callbacks except onPeriodicRefresh are passed through unchanged. Flows and
    // highScoreProvider are not passed on, so BettingSheetUi sees only plain values. The collected
    // Boolean isFirstBet goes into the parameter named isFirsBetAvailableFlow.
    BettingSheetUi(
        modifier = modifier,
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        onSecondAction = onSecondAction,
        onThirdAction = onThirdAction,
        onFourthAction = onFourthAction,
        onFifthAction = onFifthAction,
        onAmountChange = onAmountChange,
        onSixthAction = onSixthAction,
        isSecondFlag = isSecondFlag,
        isLoading = isLoading,
        oddsCheckPhase = phaseState,
        amountValue = amount,
        betsModel = betsModel,
        oddType = oddType,
        userAmountState = userAmount,
        highScoreState = highScoreState,
        isFirsBetAvailableFlow = isFirstBet,
        highScore = highScore,
        onSeventhAction = onSeventhAction,
        battleOpponent = opponent,
        placeBetResult = placeBetResult,
        onNinthAction = onNinthAction,
        battleCreateResult = createResult,
        onTenthAction = onTenthAction,
        isOpen = isOpen,
        tourState = tourState,
        isFifth = isFifth,
        onOddsChangePolicyChange = onOddsChangePolicyChange,
        isFlag = isFlag,
        onEighthAction = onEighthAction,
        onEleventhAction = onEleventhAction,
    )
}
