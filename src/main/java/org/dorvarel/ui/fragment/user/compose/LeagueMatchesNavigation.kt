/*
 * A single shared callback that sends a team id and a side flag on to league-match navigation.
 */
package org.dorvarel.ui.fragment.user.compose

import org.dorvarel.utils.NavigationHelper

object LeagueMatchesNavigation : (Int, Boolean) -> Unit {
    override fun invoke(teamId: Int, isTeamOne: Boolean) {
        // The team id is passed on as the newSeasonId argument.
        NavigationHelper.navigateToLeagueMatches(
            newSeasonId = teamId,
            isTeamOne = isTeamOne
        )
    }
}
