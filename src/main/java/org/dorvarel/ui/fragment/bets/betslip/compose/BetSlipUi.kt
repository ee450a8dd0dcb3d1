/*
 * Draws the bet slip as one stateless screen inside a ticket-shaped frame: a bet list, an amount
 * slider and a bet summary on top, and a bottom action area with the odds-change policy choice and
 * the action buttons. All data comes in as parameters and every user action goes back out through
 * a callback, so the caller owns the state. Two flags derived from the bet list decide what the
 * bottom area shows: the policy row, then either a cancel button with an explanation or the
 * place-bet button. The odds-check phase adds an "accept and place" label and a separate "back to
 * slip" link when odds have changed.
 */
package org.dorvarel.ui.fragment.bets.betslip.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.HapticFeedbackType
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.common.compose.slider.BetAmountSlider
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.sheet.compose.items.BetDetailsSummary
import org.dorvarel.ui.fragment.bets.sheet.compose.items.OddsChangePolicyRow
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

/**
 * Every parameter has a default, so the preview and callers can pass only what they need. The
 * loading and verifying flags and the odds-check phase together decide which controls are enabled
 * or visible.
 */
@Composable
fun BetSlipUi(
    onPlaceBetClick: () -> Unit = {},
    onCancelBlockedBets: () -> Unit = {},
    onOtherClick: () -> Unit = {},
    onAmountChange: (amount: Long) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onItemClick: (Int, MatchState) -> Unit = { _, _ -> },
    onRemoveItem: (betId: Long) -> Unit = {},
    onNavigateToTopMatches: () -> Unit = {},
    isLoading: Boolean = false,
    isVerifyingOdds: Boolean = false,
    oddsCheckPhase: OddsCheckPhase = OddsCheckPhase.Idle,
    amount: Long = 50,
    bets: List<BetSlipUiModel> = emptyList(),
    userAmount: Long = 2000,
    oddType: OddType = OddType.DECIMAL,
    highScore: Long = 0,
    coefficient: Double = 0.0,
    oddsChangePolicy: OddsChangePolicy = OddsChangePolicy.ACCEPT_ANY,
    onOddsChangePolicySelected: (OddsChangePolicy) -> Unit = {},
    oddsChangePolicyChosen: Boolean = false,
    onBackToSlip: () -> Unit = {},
) {
    // Флаги по списку ставок считаются через derivedStateOf и передаются
    // в нижний слот.
    val hasBlockedBet by remember(bets) {
        // Keyed on bets, so a new list instance rebuilds this value. The same flag drives both the
        // policy row visibility and the cancel-versus-place choice below.
        androidx.compose.runtime.derivedStateOf {
            // A bet is blocked if it is unavailable or marked deleted. For example, three bets
            // where one has isAvailable = false gives true.
            bets.any { !it.isAvailable || it.isDeleted }
        }
    }
    // Also keyed on hasBlockedBet, so it is rebuilt whenever either input changes.
    val isEmptyOrLocked by remember(bets, hasBlockedBet) {
        androidx.compose.runtime.derivedStateOf {
            // True for an empty list even when nothing is blocked. For an empty list it is always
            // true, and with bets present it matches hasBlockedBet.
            bets.isEmpty() || hasBlockedBet
        }
    }

    // Content fills the ticket body and action fills the bottom slot. No timer is shown.
    TicketDark(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 12.dp)
            .padding(horizontal = 12.dp),
        content = {
            Column(modifier = Modifier.padding(horizontal = 30.dp)) {
                // weight(1f) gives the list area whatever height remains after the slider and
                // summary have been measured.
                Box(modifier = Modifier.weight(1f)) {
                    // Formats the single combined coefficient for display in the chosen odds type.
                    // This is recomputed on every recomposition of this box.
                    val odd = OddHelper.format(oddType, coefficient)
                    // The sport name comes from the first bet only, and it is null when the list
                    // is empty.
                    BetSlipContentState(
                        isLoading = isLoading,
                        phase = oddsCheckPhase,
                        odd = odd,
                        sportName = bets.firstOrNull()?.sportName,
                        bets = bets,
                        onItemClick = onItemClick,
                        onRemoveItem = onRemoveItem,
                        onNavigateToTopMatches = onNavigateToTopMatches,
                        oddType = oddType,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Во время загрузки и проверки коэффициентов слайдер не меняет сумму.
                val sliderEnabled = !isLoading && !isVerifyingOdds
                // When disabled, the slider gets a no-op callback. Drags are then dropped instead
                // of forwarded, while the slider still shows the current amount.
                val sliderOnAmountChange: (Long) -> Unit = if (sliderEnabled) onAmountChange else {
                    { _: Long -> }
                }
                // Only the slider is shown here, with its text input turned off.
                BetAmountSlider(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    amount = amount,
                    userAmount = userAmount,
                    onAmountChange = sliderOnAmountChange,
                    showInput = false,
                )
                // Gets the unfiltered onAmountChange, unlike the slider. highScore is narrowed
                // from Long to Int with toInt().
                BetDetailsSummary(
                    amount = amount,
                    onAmountChange = onAmountChange,
                    coefficient = coefficient,
                    userAmount = userAmount,
                    oddType = oddType,
                    highScore = highScore.toInt(),
                    onSettingsClick = onSettingsClick,
                )
            }
        },
        action = {
            // Нижний слот: выбор политики изменения коэффициента и кнопки действий.
            Column(modifier = Modifier.fillMaxWidth()) {
                // Выбор политики показываем, если есть ставки, среди них нет
                // заблокированных и коэффициенты сейчас не проверяются.
                if (bets.isNotEmpty() && !hasBlockedBet && oddsCheckPhase != OddsCheckPhase.Checking) {
                    // Stays visible but disabled while loading or verifying. initiallyConfirmed
                    // passes through whether a policy was already chosen.
                    OddsChangePolicyRow(
                        policy = oddsChangePolicy,
                        onPolicySelected = onOddsChangePolicySelected,
                        enabled = !isLoading && !isVerifyingOdds,
                        initiallyConfirmed = oddsChangePolicyChosen,
                    )
                }
                // При заблокированной ставке — только кнопка отмены.
                // Иначе: PlaceBet (с текстом "Accept and place" при Changed),
                // а при Changed ещё и "Back to slip" отдельной строкой.
                if (hasBlockedBet) {
                    // Replaces the place-bet button completely while any bet is blocked, so a
                    // blocked slip cannot be submitted from here.
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        primary = true,
                        title = stringResource(R.string.cancel),
                        dangerColor = true,
                        onClick = onCancelBlockedBets,
                        hapticEnabled = true,
                        hapticType = HapticFeedbackType.Confirm,
                    )
                    // Пояснение под кнопкой отмены.
                    Text(
                        text = stringResource(R.string.quick_bet_blocked_by_provider),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp, bottom = 2.dp),
                        style = TextStyle(
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            fontWeight = FontWeight.Medium,
                            fontSize = 11.sp,
                            lineHeight = 14.sp,
                            color = Color(0xFFBDC6D3),
                            textAlign = TextAlign.Center,
                        ),
                    )
                } else {
                    // Passes the number of bets to the button.
                    val size = bets.size
                    // Changed is matched with is, unlike Checking, which is compared with !=.
                    val isChanged = oddsCheckPhase is OddsCheckPhase.Changed
                    // Outside the Changed phase, null is passed as the button text.
                    val placeText = if (isChanged)
                        stringResource(R.string.quick_bet_accept_and_place)
                    else null
                    // In this branch hasBlockedBet is false, so isEmptyOrLocked is true only when
                    // the list is empty. Zero bets gives size = 0 and isEmpty = true.
                    PlaceBetButton(
                        size = size,
                        isEmpty = isEmptyOrLocked,
                        loading = isLoading,
                        onClick = onPlaceBetClick,
                        text = placeText,
                    )
                    // Shown only after the odds check reports a change, under the accept-and-place
                    // button.
                    if (isChanged) {
                        // clickable comes before padding, so the whole padded row reacts to taps,
                        // not just the text.
                        Text(
                            text = stringResource(R.string.quick_bet_back_to_slip),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = onBackToSlip)
                                .padding(vertical = 10.dp),
                            style = TextStyle(
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                fontWeight = FontWeight.Medium,
                                fontSize = 13.sp,
                                color = Color(0xFFD4D9DF),
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                }
            }
        },
        timerContent = null,
    )
}

@Preview
@Composable
fun PreviewBetSlipUi() {
    // Uses an empty bet list, so the policy row is hidden, hasBlockedBet is false and
    // PlaceBetButton gets size 0 with isEmpty true. The coefficient 2.5 is formatted as a decimal
    // odd.
    BetSlipUi(
        onPlaceBetClick = {},
        onOtherClick = {},
        onAmountChange = {},
        isLoading = false,
        amount = 100,
        bets = emptyList(),
        userAmount = 2000,
        oddType = OddType.DECIMAL,
        highScore = 500,
        coefficient = 2.5,
    )
}
