/*
 * Lays out the bet ticket's content from top to bottom: header, status row, a dashed rule, then
 * either one selection or the multi list with combined odds, a second rule, then amount, optional
 * net and stamp rows. In share-capture mode the copy control and the error-report action are left
 * out.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState

/**
 * Content of the paper bet ticket: header, status row, the selections, then the amounts.
 */
@Composable
internal fun PaperBetTicketBody(
    item: BetsListModel,
    state: BetState,
    isSingle: Boolean,
    places: List<BetsPlaceModel>,
    oddType: OddType,
    forShareCapture: Boolean,
    onDismiss: () -> Unit,
    onReportError: (() -> Unit)?,
    amounts: PaperTicketAmounts,
    coef: Double,
    potential: Long,
    onMatchClick: (Int, MatchState) -> Unit,
    onLeagueClick: ((Int, Boolean) -> Unit)?,
    onDivider: (LayoutCoordinates) -> Unit,
) {
    // A missing id becomes 0L.
    PaperHeader(
        betId = item.id?.toLong() ?: 0L,
        createdAt = item.createdAt,
        showCopy = !forShareCapture,
        onDismiss = onDismiss,
        onReportError = if (forShareCapture) null else onReportError,
    )

    StatusRow(state = state, isMulti = !isSingle)

    // Only multi tickets report this rule's position through onDivider. Single tickets hand
    // onDivider to SingleSelection instead.
    DashedRule(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 6.dp)
            .then(if (isSingle) Modifier else Modifier.onGloballyPositioned(onDivider)),
    )

    if (isSingle) {
        // If places is empty, no selection is drawn and the layout goes straight to the second
        // rule.
        places.firstOrNull()?.let { SingleSelection(it, oddType, state, onMatchClick, onLeagueClick, onDivider) }
    } else {
        MultiSelections(places, oddType, onMatchClick)
        // Combined odds appear only for multi tickets. They use the coef argument passed in rather
        // than anything taken from places.
        CombinedOddsRow(oddType, coef)
    }

    DashedRule(Modifier.padding(top = 8.dp, bottom = 6.dp))

    // The outcome column is left out when the amounts hide it.
    AmountRow(
        state = state, stake = item.moneyPlaced, potentialAmount = potential, settledAmount = item.moneyReturned,
        potential = !isSingle, hideLabel = !amounts.showRightColumn,
    )
    // The net row follows amounts.showNet alone, independent of whether the outcome column shows.
    if (amounts.showNet) NetRow(state, item.moneyPlaced, item.moneyReturned)
    // The stamp is drawn for every ticket. isMulti is the inverse of isSingle, as in the status
    // row.
    StampRow(state, isMulti = !isSingle)
}
