/*
 * Renders one lazy-list row as a MatchPickCard for the pick state at the given index. Card actions
 * go to the picks controller, keyed by the match id. Bet taps toggle a selection and submit sends
 * pending picks. A rejected pick both notifies the controller and shows a short snackbar. Card
 * taps call onMatchClick with the match id and whether the match resolves as live.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import android.content.Context

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.fragment.privateleague.controller.MatchPickUiState
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksController
import org.dorvarel.utils.SnackbarHelper

private class MatchPickItemLambda(
    private val items: List<MatchPickUiState>, private val controller: PrivateLeaguePicksController,
    private val context: Context, private val onMatchClick: (Long, Boolean) -> Unit,
    private val isOpen: State<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val match = items[index]
        // Resolved during composition because stringResource is composable and cannot be called
        // inside the onReject callback. The limit shown comes from maxPicksAllowed.
        val maxPicksError = stringResource(
            R.string.private_leagues_max_picks_error,
            match.match.maxPicksAllowed()
        )

        // Reading the State value here makes the row recompose when isOpen changes; a closed value
        // renders the card read-only.
        val isOpenValue = isOpen.value
        MatchPickCard(
            state = match, isReadOnly = !isOpenValue,
            onBetClick = { betId, selection ->
                controller.toggleSelection(
                    match.match.matchId, betId, selection
                )
            },
            onReject = {
                controller.notifyMaxPicksReached(
                    match.match.matchId
                )
                SnackbarHelper.showShort(
                    context, maxPicksError
                )
            },
            onSubmit = { controller.submitPending(match.match.matchId) },
            onClick = { onMatchClick(match.match.matchId, MatchState.LIVE === match.match.resolveMatchState()) },
            modifier = with(p1) {
                // Fades rows in over 220 ms and out over 120 ms; a null placementSpec turns off
                // the move animation.
                Modifier.animateItem(
                    fadeInSpec = tween(220), placementSpec = null, fadeOutSpec = tween(120)
                )
            }
        )
    }
}
