/*
 * Renders the season chip of the scope strip. It is selected whenever the current scope is Season,
 * and a click calls onSelectSeason directly.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueLeaderboardScope

/** Season scope chip in the leaderboard scope strip. */
internal class LeaderboardSeasonChip(
    private val selected: PrivateLeagueLeaderboardScope,
    private val onSelectSeason: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        with(item) {
            // With placementSpec set to null, the chip does not animate when it moves. It only
            // fades in over 200 ms and out over 100 ms, as the round chips do.
            ScopeChip(
                label = stringResource(R.string.private_leagues_tab_season),
                selected = selected is PrivateLeagueLeaderboardScope.Season,
                onClick = onSelectSeason,
                modifier = Modifier.animateItem(
                    fadeInSpec = tween(200),
                    placementSpec = null,
                    fadeOutSpec = tween(100),
                ),
            )
        }
    }
}
