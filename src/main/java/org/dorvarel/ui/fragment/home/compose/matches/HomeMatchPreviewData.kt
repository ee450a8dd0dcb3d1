/*
 * Builds three fixed HomeMatchUi samples for previews: a live match, a live match with three-digit
 * scores, and a match that has not started. All three share the same league and team names and
 * have no photos.
 */
package org.dorvarel.ui.fragment.home.compose.matches

import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.HomeMatchUi

/**
 * Bet ids are derived from the match id, so match 2 gets bet ids 21, 22 and 23. The betTypeIds are
 * 1, 2 and 3 with the labels "1", "X" and "2", and every odd is available.
 */
private fun previewOdds(matchId: Long, home: Double, draw: Double, away: Double) = Triple(
    HomeMatchOddUi(matchId, matchId * 10 + 1, 1, "1", home, true),
    HomeMatchOddUi(matchId, matchId * 10 + 2, 2, "X", draw, true),
    HomeMatchOddUi(matchId, matchId * 10 + 3, 3, "2", away, true),
)

private fun previewMatch(
    matchId: Long,
    isLive: Boolean,
    scoreHome: Int?,
    scoreAway: Int?,
    startTime: String,
    odds: Triple<HomeMatchOddUi, HomeMatchOddUi, HomeMatchOddUi>,
) = HomeMatchUi(
    matchId = matchId,
    isLive = isLive,
    leagueName = "Preview League",
    homeName = "Home Team",
    homePhotoUrl = null,
    awayName = "Away Team",
    awayPhotoUrl = null,
    scoreHome = scoreHome,
    scoreAway = scoreAway,
    startTime = startTime,
    homeOdd = odds.first,
    drawOdd = odds.second,
    awayOdd = odds.third,
)

internal val previewLiveMatch = previewMatch(1L, true, 1, 0, "45'", previewOdds(1L, 1.65, 3.4, 5.2))

/**
 * Three-digit scores test the large live score text inside the fixed-width centre column.
 */
internal val previewLargeScoreMatch = previewMatch(2L, true, 104, 99, "Q4", previewOdds(2L, 1.2, 12.0, 4.1))

/**
 * Not live and without scores, so the card shows the startTime text in place of a score.
 */
internal val previewMoreMatch = previewMatch(3L, false, null, null, "20:45", previewOdds(3L, 2.1, 3.1, 3.6))
