/*
 * Renders the home and away team names and logos as a lazy-list item, taken from a match held in
 * observable state.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.dorvarel.model.remote.entity.matches.details.MatchShortInfoModel

internal class TeamHeaderItem(
    private val match: State<MatchShortInfoModel?>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading the value here makes the item recompose when the match changes. A null match or
        // a missing team, name or logo becomes an empty string.
        val m = match.value
        EventTeamHeader(
            homeName = m?.homeTeam?.name.orEmpty(),
            homeLogo = m?.homeTeam?.photoUrl.orEmpty(),
            awayName = m?.awayTeam?.name.orEmpty(),
            awayLogo = m?.awayTeam?.photoUrl.orEmpty()
        )
    }
}
