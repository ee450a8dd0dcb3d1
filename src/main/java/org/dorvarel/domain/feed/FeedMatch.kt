package org.dorvarel.domain.feed

/** Матч для карточек ленты. */
data class FeedMatch(
    val id: Long,
    val home: FeedTeam?,
    val away: FeedTeam?,
    val leagueName: String,
    val sportName: String,
    val startAtMillis: Long?,
    val status: FeedMatchStatus,
    val scoreHome: Int?,
    val scoreAway: Int?,
    val periodName: String,
)
