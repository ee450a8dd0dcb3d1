/*
 * A lazy-list item body that draws the leaderboard scope chips and turns chip taps into scope
 * changes on the controller.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueLeaderboardScope

internal class ChipRowItem(
    private val chipRounds: List<PrivateClubRoundSummaryDto>,
    private val controller: PrivateLeagueHomeController,
    private val scopeDelegate: State<PrivateLeagueLeaderboardScope>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Reading the State value inside the composable makes this item recompose whenever the
        // held State changes.
        val scope = scopeDelegate.value
        // The first callback selects the whole season, and the second wraps the chosen round value
        // in Round.
        LeaderboardScopeChips(
            scope,
            chipRounds,
            { controller.setLeaderboardScope(PrivateLeagueLeaderboardScope.Season) },
            { controller.setLeaderboardScope(PrivateLeagueLeaderboardScope.Round(it)) }
        )
    }
}
