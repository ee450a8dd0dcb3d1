/*
 * A no-argument click callback that hands the whole leaderboard entry to the controller's
 * openMemberRoundHistory.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardEntryDto
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController

internal class MemberRoundHistoryClick(
    private val controller: PrivateLeagueHomeController,
    private val entry: PrivateClubLeaderboardEntryDto
) : () -> Unit {
    override fun invoke() {
        // The entry is fixed when the callback is built.
        controller.openMemberRoundHistory(entry)
    }
}
