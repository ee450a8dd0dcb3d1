/*
 * Chooses one of three bodies for the bet slip from plain values the caller passes in. A spinner
 * shows only while loading with no bets yet. An empty slip shows a hint and a gold link that calls
 * onNavigateToTopMatches. Otherwise it shows a header row, an optional line for the odds-check
 * phase, and a lazy list of BetSlipItem rows with a thin scrollbar beside it. Row taps and remove
 * taps go back out through onItemClick and onRemoveItem. Nothing is changed here.
 */
package org.dorvarel.ui.fragment.bets.betslip.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

/**
 * The body of the Compose bet slip: a spinner while loading, the empty hint with a link to the top
 * matches, or the bets with the slip's sport and total odds. The odds check shows its state above
 * the list: checking, the odds that moved (old and new), or a failure.
 */
@Composable
fun BetSlipContentState(
    isLoading: Boolean,
    phase: OddsCheckPhase,
    odd: String,
    sportName: String?,
    bets: List<BetSlipUiModel>,
    onItemClick: (Int, MatchState) -> Unit,
    onRemoveItem: (betId: Long) -> Unit,
    onNavigateToTopMatches: () -> Unit,
    oddType: OddType,
    modifier: Modifier = Modifier,
) {
    val white = ComposeUtils.AppColorPalette.White.color
    val gray = ComposeUtils.AppColorPalette.GrayLight.color
    Box(modifier = modifier) {
        when {
            // The branch order matters: loading is tested before emptiness, so an empty slip that
            // is still loading shows the spinner, not the empty hint. A slip that already has bets
            // keeps its list on screen while it reloads.
            isLoading && bets.isEmpty() -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ComposeUtils.AppColorPalette.Gold.color,
            )
            // Reached only when the slip is empty and not loading.
            bets.isEmpty() -> Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.betslip_empty_hint), color = gray, textAlign = TextAlign.Center)
                Text(
                    text = stringResource(R.string.betslip_top_matches),
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    modifier = Modifier
                        .clickable(onClick = onNavigateToTopMatches)
                        .padding(10.dp),
                )
            }
            else -> Column(modifier = Modifier.fillMaxWidth()) {
                // The sport name takes the spare width through weight(1f), which pushes the total
                // odds to the right edge. A null sport name shows as empty text.
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Text(text = sportName.orEmpty(), color = gray, modifier = Modifier.weight(1f))
                    Text(text = stringResource(R.string.betslip_total_odds) + " " + odd, color = white)
                }
                // Idle maps to null, so no phase line is drawn at all. Changed shows the previous
                // and then the new total odds, both formatted with the user's odd type, so they
                // read the same way as the rest of the slip.
                val phaseText = when (phase) {
                    OddsCheckPhase.Checking -> stringResource(R.string.betslip_checking_odds)
                    is OddsCheckPhase.Changed -> stringResource(R.string.odds_changed) + ": " +
                        OddHelper.format(oddType, phase.previousOdds) + " → " + OddHelper.format(oddType, phase.newOdds)
                    OddsCheckPhase.Error -> stringResource(R.string.error_occured)
                    OddsCheckPhase.Idle -> null
                }
                if (phaseText != null) {
                    Text(text = phaseText, color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 13.sp)
                }
                // The same remembered list state goes to both the LazyColumn and CustomScrollbar,
                // so the scrollbar's thumb follows the list's own scroll position.
                val listState = rememberLazyListState()
                // This Row takes the height left over after the header and the phase line. Inside
                // it, the list's weight leaves exactly the 3 dp scrollbar at its side.
                Row(modifier = Modifier.weight(1f)) {
                    LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
                        // Rows are keyed by betId, so removing one bet keeps the other rows' state
                        // with their own bets rather than with their positions. This means betIds
                        // must be unique within the list, because Compose rejects a key that is
                        // used twice.
                        items(bets, key = { it.betId }) { bet ->
                            BetSlipItem(bet, oddType, onItemClick, onRemoveItem)
                        }
                    }
                    // The scrollbar draws nothing while every bet fits on screen.
                    CustomScrollbar(listState, Modifier.width(3.dp).fillMaxHeight())
                }
            }
        }
    }
}

/**
 * One slip row: a tap on the row opens the bet's match by id and state, and the ✕ removes the bet
 * by its betId.
 */
@Composable
private fun BetSlipItem(
    bet: BetSlipUiModel,
    oddType: OddType,
    onItemClick: (Int, MatchState) -> Unit,
    onRemoveItem: (betId: Long) -> Unit,
) {
    // A bet is blocked when it is no longer available or has been deleted. Its coefficient is then
    // drawn in red and struck through instead of gold.
    val blocked = !bet.isAvailable || bet.isDeleted
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(bet.matchId, bet.matchState) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "${bet.homeTeam} - ${bet.awayTeam}", color = ComposeUtils.AppColorPalette.GrayLight.color, fontSize = 12.sp)
            Text(text = bet.betName, color = ComposeUtils.AppColorPalette.White.color, fontSize = 14.sp)
        }
        Text(
            text = OddHelper.format(oddType, bet.coefficient),
            color = if (blocked) ComposeUtils.AppColorPalette.Red.color else ComposeUtils.AppColorPalette.Gold.color,
            textDecoration = if (blocked) TextDecoration.LineThrough else null,
        )
        // The ✕ has its own clickable, which takes the tap, so pressing it removes the bet without
        // also opening the match.
        Text(
            text = "✕",
            color = ComposeUtils.AppColorPalette.Gray.color,
            modifier = Modifier
                .clickable { onRemoveItem(bet.betId) }
                .padding(start = 12.dp, end = 4.dp),
        )
    }
}
