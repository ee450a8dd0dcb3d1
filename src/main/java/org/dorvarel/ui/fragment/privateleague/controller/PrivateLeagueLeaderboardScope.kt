package org.dorvarel.ui.fragment.privateleague.controller

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

/** Leaderboard scope: a single round or the whole season. */
sealed class PrivateLeagueLeaderboardScope {
    data class Round(val round: PrivateClubRoundSummaryDto) : PrivateLeagueLeaderboardScope()
    /**
     * A data object, so every Season scope compares equal.
     */
    data object Season : PrivateLeagueLeaderboardScope()
}
