/*
 * Draws the quick-bet sheet from plain values and callbacks, keeping only local UI state: the
 * chosen tab, the notch position and the paper's coordinates. The first bet's availability and
 * deletion are derived from the bets list. They decide whether the ticket counts as invalid and
 * whether the bottom action may place a bet. The ticket content and the bottom action both receive
 * the selected tab state, so a tab picked on the ticket changes the action shown below it. A
 * battle is offered only when the slip holds exactly one bet.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.ui.fragment.bets.BattleCreateResult
import org.dorvarel.ui.fragment.bets.BattleOpponent
import org.dorvarel.ui.fragment.bets.BetslipController
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.PlaceBetResult
import org.dorvarel.ui.fragment.bets.betlist.details.PaperSlipSurface
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTab
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.tour.compose.TourState
import org.dorvarel.ui.views.ComposeUtils

/**
 * The quick-bet sheet drawn from plain values (BettingSheetScreen collects the flows). The first
 * bet of the slip is shown on a paper ticket with the Single / Multi / Battle tabs, and the action
 * area below it. The numbered actions are: second = place the bet, third = put it on the multi
 * slip, fourth = create a battle, fifth = invite a user to it, sixth = cancel a blocked bet,
 * seventh = the placement result was shown, eighth = back to the slip, tenth = the battle result
 * was shown. isSecondFlag is true while the odds are being verified, isFifth is the odds-change
 * policy and isFlag says it was chosen by the user.
 */
@Composable
fun BettingSheetUi(
    amountValue: Long,
    betsModel: List<BetModel>,
    oddType: OddType,
    userAmountState: Long,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFifthAction: () -> Unit = {},
    onAmountChange: (Long) -> Unit = {},
    onSixthAction: () -> Unit = {},
    isSecondFlag: Boolean = false,
    isLoading: Boolean = false,
    oddsCheckPhase: OddsCheckPhase = OddsCheckPhase.Idle,
    highScoreState: Long = 0L,
    isFirsBetAvailableFlow: Boolean = true,
    highScore: Long = 0L,
    onSeventhAction: () -> Unit = {},
    battleOpponent: BattleOpponent? = null,
    placeBetResult: PlaceBetResult? = null,
    onNinthAction: () -> Unit = {},
    battleCreateResult: BattleCreateResult? = null,
    onTenthAction: () -> Unit = {},
    isOpen: Boolean = false,
    tourState: TourState? = null,
    isFifth: OddsChangePolicy = OddsChangePolicy.ACCEPT_ANY,
    onOddsChangePolicyChange: (OddsChangePolicy) -> Unit = {},
    isFlag: Boolean = false,
    onEighthAction: () -> Unit = {},
    onEleventhAction: () -> Unit = {},
) {
    // The derived states below are created only once, inside remember. rememberUpdatedState lets
    // them read the latest list; without it they would keep reading the first composition's list.
    val currentBets by rememberUpdatedState(betsModel)
    // An empty list gives null, which makes isAvailable false and isInvalid true, so an empty slip
    // counts as invalid.
    val bet = remember { derivedStateOf { currentBets.firstOrNull() } }
    val isAvailable = remember { derivedStateOf { bet.value?.isAvailable ?: false } }
    val isDeleted = remember { derivedStateOf { bet.value?.isDeleted ?: false } }
    val isInvalid = remember { derivedStateOf { !isAvailable.value || isDeleted.value } }
    // The tab starts as SINGLE. With plain remember it is not restored after the activity is
    // recreated.
    val selectedTab = remember { mutableStateOf(QuickBetTab.SINGLE) }
    // NaN until a position is written. The paper surface reads the same state as holeY, and the
    // ticket content receives it too.
    val notchCenterY = remember { mutableFloatStateOf(Float.NaN) }
    // Filled by the paper surface's onPositioned and handed to the ticket content.
    val paperCoords = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // A battle is one bet against one user, so it is offered only for a slip of one bet.
    val isChallengeAllowed = betsModel.size == 1

    QuickBetProportionalScale {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ComposeUtils.AppColorPalette.ScreenBackground.color),
        ) {
            TopActionButtons(onCloseClick = onCloseClick, onBackClick = onBackClick)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = QuickBetDimens.ticketHorizontalPadding / 2),
            ) {
                PaperSlipSurface(
                    holeY = notchCenterY.floatValue,
                    onPositioned = { paperCoords.value = it },
                ) {
                    // No ticket id is given here, and the minimum bet is always
                    // DEFAULT_MIN_BET_SIZE.
                    BettingSheetQuickBetContent(
                        ticketId = null,
                        oddsCheckPhase = oddsCheckPhase,
                        bets = betsModel,
                        oddType = oddType,
                        amount = amountValue,
                        isLoading = isLoading,
                        isVerifyingOdds = isSecondFlag,
                        notchCenterY = notchCenterY,
                        isChallengeAllowed = isChallengeAllowed,
                        userAmount = userAmountState,
                        effectiveMinBet = BetslipController.DEFAULT_MIN_BET_SIZE.toLong(),
                        onAmountChange = onAmountChange,
                        bet = bet,
                        paperCoords = paperCoords,
                        isInvalid = isInvalid,
                        selectedTab = selectedTab,
                    )
                }
                // canPlaceBet looks only at the first bet. isBlockedByFirstBet also counts the
                // controller's firstBetAvailable flag. For example, a deleted first bet gives
                // canPlaceBet false and isBlockedByFirstBet true. restrictsWhileProcessing is true
                // only on the Single tab when no tour is running.
                QuickBetBottomAction(
                    activeTab = selectedTab.value,
                    amount = amountValue,
                    canPlaceBet = isAvailable.value && !isDeleted.value,
                    isBlockedByFirstBet = !isFirsBetAvailableFlow || isInvalid.value,
                    isChallengeAllowed = isChallengeAllowed,
                    isLoading = isLoading,
                    oddsCheckPhase = oddsCheckPhase,
                    oddType = oddType,
                    opponent = battleOpponent,
                    placeBetResult = placeBetResult,
                    onPlaceBetResultConsumed = onSeventhAction,
                    battleCreateResult = battleCreateResult,
                    onBattleCreateResultConsumed = onTenthAction,
                    onPlaceBetClick = onSecondAction,
                    onMultiBetClicked = onThirdAction,
                    onChallengeClick = onFourthAction,
                    onInviteUserClick = onFifthAction,
                    restrictsWhileProcessing = selectedTab.value == QuickBetTab.SINGLE && tourState == null,
                    oddsChangePolicy = isFifth,
                    onOddsChangePolicySelected = onOddsChangePolicyChange,
                    oddsChangePolicyChosen = isFlag,
                    onBackToSlip = onEighthAction,
                    onCancelBlockedBet = onSixthAction,
                )
            }
        }
    }
}
