/*
 * Draws the bottom action area of the quick-bet sheet and picks its buttons from the active tab
 * and the blocked state. Placement and battle results arrive from the caller as nullable values,
 * are shown for a short time by ResultLine, and are then handed back through the consumed
 * callbacks so the caller can clear them. A single busy flag, made from the loading state and the
 * odds-check phase, decides whether the policy row, the place button and the battle buttons can be
 * used. OpponentPill adds the chosen opponent above the battle buttons.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.bets.BattleCreateResult
import org.dorvarel.ui.fragment.bets.BattleOpponent
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.PlaceBetResult
import org.dorvarel.ui.fragment.bets.sheet.compose.items.OddsChangePolicyRow
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTab
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

/** How long a placement or battle result stays on the sheet before it is consumed. */
private const val RESULT_SHOWN_MS = 2_500L

/**
 * The action area under the quick-bet paper. SINGLE places the bet (with the odds-change policy),
 * MULTI puts it on the slip, BATTLE creates a battle or invites a user. A blocked bet (no longer
 * valid or its first bet not available) offers the way back to the slip and its cancel instead.
 */
@Composable
internal fun QuickBetBottomAction(
    activeTab: QuickBetTab,
    amount: Long,
    canPlaceBet: Boolean,
    isBlockedByFirstBet: Boolean,
    isChallengeAllowed: Boolean,
    isLoading: Boolean,
    oddsCheckPhase: OddsCheckPhase,
    oddType: OddType?,
    opponent: BattleOpponent?,
    placeBetResult: PlaceBetResult?,
    onPlaceBetResultConsumed: () -> Unit,
    battleCreateResult: BattleCreateResult?,
    onBattleCreateResultConsumed: () -> Unit,
    onPlaceBetClick: () -> Unit,
    onMultiBetClicked: () -> Unit,
    onChallengeClick: () -> Unit,
    onInviteUserClick: () -> Unit,
    showBottomNavSpacer: Boolean = true,
    oddsBeforeText: String? = null,
    restrictsWhileProcessing: Boolean = false,
    oddsChangePolicy: OddsChangePolicy = OddsChangePolicy.ACCEPT_ANY,
    onOddsChangePolicySelected: (OddsChangePolicy) -> Unit = {},
    oddsChangePolicyChosen: Boolean = false,
    onBackToSlip: () -> Unit = {},
    onCancelBlockedBet: () -> Unit = {},
) {
    // The effect is keyed on the result object, so a new result restarts the 2.5 s timer. If the
    // caller clears the result before then, the `if` drops the effect from composition and Compose
    // cancels it, so the consumed callback does not fire twice. The battle effect below runs on
    // its own timer in the same way.
    if (placeBetResult != null) {
        LaunchedEffect(placeBetResult) {
            delay(RESULT_SHOWN_MS)
            onPlaceBetResultConsumed()
        }
    }
    if (battleCreateResult != null) {
        LaunchedEffect(battleCreateResult) {
            delay(RESULT_SHOWN_MS)
            onBattleCreateResultConsumed()
        }
    }
    // Busy covers both a request in flight and an odds check. Example: isLoading false with phase
    // Checking still counts as busy, which disables the policy row and both battle buttons.
    val busy = isLoading || oddsCheckPhase == OddsCheckPhase.Checking
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = QuickBetDimens.ctaHorizontalPadding, vertical = QuickBetDimens.ctaVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(QuickBetDimens.battleButtonsSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ResultLine draws nothing when both results are null, so the column only gains a line
        // while a result is being shown.
        ResultLine(placeBetResult, battleCreateResult)
        if (oddsBeforeText != null) {
            Text(text = oddsBeforeText, style = TextStyle(color = ComposeUtils.AppColorPalette.GrayLight.color, fontSize = 12.sp))
        }
        // The blocked layout only replaces the SINGLE tab. On MULTI and BATTLE the flag is ignored
        // and the usual buttons are shown.
        if (isBlockedByFirstBet && activeTab == QuickBetTab.SINGLE) {
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.quick_bet_back_to_slip),
                onClick = onBackToSlip,
            )
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.quick_bet_cancel_bet),
                onClick = onCancelBlockedBet,
            )
        } else {
            when (activeTab) {
                QuickBetTab.SINGLE -> {
                    // The policy can only be changed while nothing is in flight. Whether the row
                    // starts as confirmed comes from the caller through oddsChangePolicyChosen.
                    OddsChangePolicyRow(
                        policy = oddsChangePolicy,
                        onPolicySelected = onOddsChangePolicySelected,
                        enabled = !busy,
                        initiallyConfirmed = oddsChangePolicyChosen,
                    )
                    // Busy always shows the spinner, but it only disables the button when
                    // restrictsWhileProcessing is set. Example: canPlaceBet true and busy true
                    // gives an enabled button with a spinner; the same values with
                    // restrictsWhileProcessing true give a disabled one.
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.quick_bet_place, FormatHelper.getShopBetcoinsFormated(amount)),
                        enabled = canPlaceBet && !(restrictsWhileProcessing && busy),
                        isLoading = busy,
                        onClick = onPlaceBetClick,
                    )
                }
                // Adding to the multi slip depends only on canPlaceBet. The busy state does not
                // affect it.
                QuickBetTab.MULTI ->
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.quick_bet_add_to_multi),
                        enabled = canPlaceBet,
                        onClick = onMultiBetClicked,
                    )
                QuickBetTab.BATTLE -> {
                    // The pill is only shown once an opponent has been chosen. The buttons below
                    // appear either way.
                    if (opponent != null) {
                        OpponentPill(opponent)
                    }
                    // Creating a battle needs the challenge to be allowed, the bet to be placeable
                    // and nothing to be in flight. Inviting a user below does not check
                    // canPlaceBet.
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.quick_bet_create_battle),
                        enabled = isChallengeAllowed && canPlaceBet && !busy,
                        onClick = onChallengeClick,
                    )
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.quick_bet_invite_user),
                        enabled = isChallengeAllowed && !busy,
                        onClick = onInviteUserClick,
                    )
                }
            }
        }
        // The extra 8 dp at the bottom can be turned off by callers that do not sit above the
        // bottom navigation.
        if (showBottomNavSpacer) {
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun ResultLine(placeBetResult: PlaceBetResult?, battleCreateResult: BattleCreateResult?) {
    // A placement result wins over a battle result when both are set. Success is matched by
    // equality and Failed by type, and a failure shows its own messageRes. With neither result
    // set, the early return skips the Text completely.
    val (text, ok) = when {
        placeBetResult == PlaceBetResult.Success -> stringResource(R.string.bet_placed) to true
        placeBetResult is PlaceBetResult.Failed -> stringResource(placeBetResult.messageRes) to false
        battleCreateResult == BattleCreateResult.Success -> stringResource(R.string.quick_bet_battle_created) to true
        battleCreateResult is BattleCreateResult.Failed -> stringResource(battleCreateResult.messageRes) to false
        else -> return
    }
    Text(
        text = text,
        style = TextStyle(
            color = if (ok) ComposeUtils.AppColorPalette.Green.color else ComposeUtils.AppColorPalette.Red.color,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
}

@Composable
private fun OpponentPill(opponent: BattleOpponent) {
    Row(
        modifier = Modifier.padding(
            horizontal = QuickBetDimens.opponentPillHorizontalPadding,
            vertical = QuickBetDimens.opponentPillVerticalPadding,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar URL is loaded asynchronously and clipped to a circle of opponentAvatarSize.
        // It has no content description.
        AsyncImage(
            model = opponent.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(QuickBetDimens.opponentAvatarSize)
                .clip(CircleShape),
        )
        Spacer(Modifier.width(QuickBetDimens.opponentAvatarSpacing))
        Text(
            text = opponent.name,
            style = TextStyle(color = ComposeUtils.AppColorPalette.White.color, fontSize = QuickBetDimens.opponentFontSize),
        )
    }
}
