/*
 * Renders the paper-styled quick-bet sheet: a header, an optional league or sport mark, the first
 * bet's teams row (or a loading state), a dashed separator, the bet info row, a mode tab selector
 * with tab-specific content, and a stamp footer. Data arrives in two forms: the teams row and the
 * overlay read `bets.firstOrNull()`, while the title, market line, payout and stake math read the
 * `bet` state. Caller-owned state is shared both ways. `selectedTab` is read and written here, and
 * `notchCenterY` is written by the separator's measurement callback relative to `paperCoords`,
 * which only the caller fills. Stake edits are sent out through `onAmountChange`, and while odds
 * are being checked an overlay is stacked over the content.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtLeast
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.betlist.details.PaperDashedRule
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.bets.sheet.compose.items.BetInfoRow
import org.dorvarel.ui.fragment.bets.sheet.compose.items.PotentialReturnCard
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetStakeControls
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTab
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTabSelector
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TeamsRow
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.getFormattedDateWithoutYear
import org.dorvarel.utils.isLive
import org.dorvarel.utils.isStarted
import org.dorvarel.utils.normalizeMatchTime

/**
 * `paperCoords` must already hold the paper's layout coordinates for the notch measurement to run;
 * while it is null, `notchCenterY` is never updated. `amount`, `effectiveMinBet` and `userAmount`
 * feed the single-bet stake controls and the potential-return math below.
 */
@Composable
internal fun BettingSheetQuickBetContent(
    ticketId: Long?,
    oddsCheckPhase: OddsCheckPhase,
    bets: List<BetModel>,
    oddType: OddType,
    amount: Long,
    isLoading: Boolean,
    isVerifyingOdds: Boolean,
    notchCenterY: MutableFloatState,
    isChallengeAllowed: Boolean,
    userAmount: Long,
    effectiveMinBet: Long,
    onAmountChange: (Long) -> Unit,
    bet: State<BetModel?>,
    paperCoords: MutableState<LayoutCoordinates?>,
    isInvalid: State<Boolean>,
    selectedTab: MutableState<QuickBetTab>,
) {
    // The header sits outside the Box, so the placement overlay aligned inside the Box covers only
    // the content below the header.
    PaperQuickBetHeader(ticketId)
    // The Box stacks the overlay on top of the Column. The Column is drawn first and the overlay
    // after it, so the overlay appears above.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Paper ledger title: the league name if it is not blank, else the sport name;
            // the row is skipped when both are missing or blank.
            val rawLeague = bet.value?.match?.league?.name
            val rawSport = bet.value?.match?.sport?.name
            val ledgerTitle =
                rawLeague?.takeIf { it.isNotBlank() }
                    ?: rawSport?.takeIf { it.isNotBlank() }
            // The logo prefers the league photo even when the title fell back to the sport name.
            // For example, a blank league name with a league photo shows the sport title with the
            // league logo. The logo may be null when neither photo exists.
            ledgerTitle?.let { title ->
                val logoUrl =
                    bet.value?.match?.league?.photoUrl
                        ?: bet.value?.match?.sport?.photoUrl
                PaperLeagueMark(
                    title,
                    logoUrl
                )
            }

            // While odds are being verified, the teams row stays visible even if `isLoading` is
            // true. Only a plain load replaces it with the loading state.
            if (isLoading && !isVerifyingOdds) {
                BettingSheetLoadingState()
            } else {
                // Paper ledger row with both teams of the first bet.
                bets
                    .firstOrNull()
                    ?.let { betSlip ->
                        val match: MatchDetailsDataModel = betSlip.match
                        val live: Boolean = isLive(match)
                        val startDate: String = match.date
                        val homeTeam: String = match.homeTeam.name
                        val awayTeam: String = match.awayTeam.name
                        // Each score is turned into an Int and then into text, so a null score
                        // stays null and TeamsRow receives no score for that side.
                        val scoreHome: String? = match.scoreHome?.toInt()?.toString()
                        val scoreAway: String? = match.scoreAway?.toInt()?.toString()

                        // Missing team photo URLs are passed on as empty strings because TeamsRow
                        // takes non-null values.
                        val homePhoto: String = match.homeTeam.photoUrl ?: ""
                        val awayPhoto: String = match.awayTeam.photoUrl ?: ""

                        TeamsRow(
                            homeTeam = homeTeam,
                            awayTeam = awayTeam,
                            homePhoto = homePhoto,
                            awayPhoto = awayPhoto,
                            homeScore = scoreHome,
                            awayScore = scoreAway,
                            // Prefer period/time string for live; else human-friendly date + time
                            timePlusDateData = if (live) normalizeMatchTime(match.currentPeriod) else getFormattedDateWithoutYear(startDate),
                            timeData = if (live) normalizeMatchTime(match.currentTime) else DateHelper.getTime(startDate),
                            isStarted = isStarted(match),
                            teamImageSize = QuickBetDimens.teamImageSize,
                            horizontalPadding = QuickBetDimens.teamsRowPadding,
                            onPaper = true
                        )
                    }
            }
            // Sub-match + market line, shown next to the bet name.
            val subMatchName: String = bet.value?.bet?.subMatch?.name ?: ""
            val betGroupName: String = bet.value?.bet?.betGroup?.name ?: ""
            // Blank parts are dropped before joining. For example, "1st Half" and "Winner" give
            // "1st Half · Winner", "1st Half" and "" give "1st Half", and two blanks give an empty
            // line.
            val lineText: String =
                listOf(subMatchName, betGroupName)
                    .filter { token -> token.isNotBlank() }
                    .joinToString(" · ")
            // Measure the separator's position and expose its center Y relative to the
            // paper so the left/right notches line up with it.
            val applyNotchMeasure: (LayoutCoordinates) -> Unit =
                remember(notchCenterY) {
                    { coords: LayoutCoordinates ->
                        paperCoords.value?.let { paperCoordinates: LayoutCoordinates ->
                            if (paperCoordinates.isAttached &&
                                coords.isAttached
                            ) {
                                // The value is the separator's vertical centre in the paper's
                                // coordinate space. For example, a separator at root y 300 with
                                // height 2 inside a paper at root y 100 gives 300 − 100 + 1 = 201.
                                // If either layout is detached, the previous value is kept.
                                notchCenterY.floatValue =
                                    coords
                                        .positionInRoot()
                                        .y -
                                        paperCoordinates
                                            .positionInRoot()
                                            .y +
                                        coords.size.height / 2f
                            }
                        }
                    }
                }
            // The dashed rule reports its coordinates through `onPositioned`, and that is what
            // triggers the notch measurement above.
            PaperDashedRule(
                modifier =
                    Modifier.padding(
                        top = 4.dp,
                        bottom = 5.dp
                    ),
                onPositioned = applyNotchMeasure
            )
            // The title is empty when there is no selected bet or no bet name.
            val betLineTitle: String = bet.value?.bet?.betName ?: ""
            // Payout factor shown next to the bet name.
            val payoutFactor =
                bet.value?.bet?.grabbedCoeficient ?: 0.0
            BetInfoRow(
                line = lineText,
                title = betLineTitle,
                payoutMultiplier = payoutFactor,
                payoutOddType = oddType,
                isOutcomeShown = false,
                isResultShown = false,
                paperMoveOverride =
                    when (bet.value?.status) {
                        BetModel.stat.INCREASED -> true
                        BetModel.stat.DECREASED -> false
                        else -> null
                    },
                invalid = isInvalid.value,
                payoutValueFontSp = QuickBetDimens.betCoefficientFontSize,
                forceLightText = true
            )
            // Paper-mode mode tabs: Single / Multi / Battle.
            val modifierValue: Modifier = Modifier.padding(top = QuickBetDimens.tabsTopPadding)
            // The lambda is remembered with no keys, so it is created once and keeps writing into
            // the `selectedTab` holder captured on first composition.
            val tapSic: (QuickBetTab) -> Unit = remember {
                { newTab: QuickBetTab -> selectedTab.value = newTab }
            }
            // The Battle tab's availability follows `isChallengeAllowed`. Whether that tab can
            // still be selected is up to QuickBetTabSelector.
            QuickBetTabSelector(
                selected = selectedTab.value,
                onTabSelected = tapSic,
                modifier =
                    modifierValue,
                isBattleAvailable = isChallengeAllowed,
                onPaper = true
            )
            // Only the Single tab offers stake input and a return estimate. Multi and Battle show
            // a fixed text panel.
            when (selectedTab.value) {
                QuickBetTab.SINGLE ->
                    run {
                        // The stake controls receive `effectiveMinBet` and `userAmount` as their
                        // two limits and pass every change straight to `onAmountChange`. This
                        // composable does not clamp the stake itself.
                        QuickBetStakeControls(
                            stake = amount,
                            limitA = effectiveMinBet,
                            limitB = userAmount,
                            onAmountChange = onAmountChange,
                            modifier =
                                Modifier.padding(top = QuickBetDimens.sectionTopPadding),
                            active = true
                        )
                        val calcFactor: Double =
                            bet.value?.bet?.grabbedCoeficient ?: 0.0
                        // The factor is read again from the `bet` state, so the estimate matches
                        // the payout shown in BetInfoRow.
                        val potentialUnitsVal: Long = OddHelper.potentialReturn(amount, calcFactor)
                        // Profit is the return minus the stake, floored at zero. For example, a
                        // stake of 100 with a potential return of 150 gives 50, and a return of 80
                        // gives 0 rather than −20.
                        val profitVal: Long = (potentialUnitsVal - amount).coerceAtLeast(0L)
                        PotentialReturnCard(
                            betcoins = potentialUnitsVal,
                            modifier =
                                Modifier.padding(top = QuickBetDimens.sectionTopPadding),
                            profit = profitVal,
                            isPaperBet = true
                        )
                    }

                QuickBetTab.MULTI ->
                    run {
                        // The headline, body and validation tag all come from string resources, so
                        // these panels have no dependence on the bet data.
                        QuickBetRoutePanel(
                            headline = stringResource(org.dorvarel.R.string.quick_bet_multi_title),
                            body = stringResource(org.dorvarel.R.string.quick_bet_multi_body),
                            validationTag =
                                stringResource(org.dorvarel.R.string.quick_bet_multi_fact)
                        )
                    }

                QuickBetTab.BATTLE ->
                    run {
                        QuickBetRoutePanel(
                            headline = stringResource(org.dorvarel.R.string.quick_bet_battle_title),
                            body = stringResource(org.dorvarel.R.string.quick_bet_battle_body),
                            validationTag =
                                stringResource(org.dorvarel.R.string.quick_bet_battle_fact)
                        )
                    }
            }
            // Paper-mode footer, shown on every tab for the selected mode.
            PaperModeStampFooter(
                mode = selectedTab.value
            )
        }
        // Placement overlay is drawn over the paper.
        if (oddsCheckPhase != OddsCheckPhase.Idle) {
            // The overlay reads the coefficient and sport name from the first entry of `bets`, not
            // from the `bet` state. With an empty list, the coefficient is 0.0 and the tab label
            // is null.
            QuickBetPlacementOverlay(
                phase = oddsCheckPhase,
                finalCoefficient =
                    bets.firstOrNull()?.bet?.grabbedCoeficient
                        ?: 0.0,
                oddType = oddType,
                topTabLabel =
                    bets.firstOrNull()?.match?.sport?.name,
                stakeAmount = amount,
                modifier =
                    Modifier
                        .align(
                            Alignment.TopCenter
                        ).fillMaxWidth()
            )
        }
    }
}
