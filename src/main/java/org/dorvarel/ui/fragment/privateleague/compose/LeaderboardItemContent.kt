/*
 * Shows one leaderboard entry as a lazy-list row whose points depend on the scope the user has
 * chosen. Season scope shows the entry's total points, and Round scope shows its current-round
 * points. Clicking the row passes the controller and entry to a member round-history click
 * handler. Rows fade like join request rows, with no placement animation.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardEntryDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueLeaderboardScope

private class LeaderboardItemContent(
    private val items: List<PrivateClubLeaderboardEntryDto>,
    private val controller: PrivateLeagueHomeController,
    private val scopeDelegate: State<PrivateLeagueLeaderboardScope>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // This throws when index is outside items, so the index range must match the list the lazy
        // list was given.
        val entry = items[index]
        // Reading the State here ties this row to scope changes, so switching between Season and
        // Round recomposes it.
        val uiScope = scopeDelegate.value
        // For example, an entry with 40 total points and 6 in the current round shows 40 under
        // Season and 6 under Round.
        val rowPoints = when (uiScope) {
            PrivateLeagueLeaderboardScope.Season -> entry.totalPoints
            is PrivateLeagueLeaderboardScope.Round -> entry.currentRoundPoints
        }
        // The click handler is remembered per controller and entry, so it is rebuilt only when one
        // of them changes.
        LeaderboardRow(
            rank = entry.rank,
            name = entry.user?.name ?: "",
            photoUrl = entry.user?.photoUrl,
            points = rowPoints,
            role = entry.role,
            onClick = remember(controller, entry) { MemberRoundHistoryClick(controller, entry) },
            modifier = with(scope) {
                // Fade in lasts 220 ms and fade out 120 ms; a null placementSpec means moved rows
                // do not animate.
                Modifier.animateItem(
                    fadeInSpec = tween(durationMillis = 220),
                    placementSpec = null,
                    fadeOutSpec = tween(durationMillis = 120),
                )
            },
        )
    }
}
