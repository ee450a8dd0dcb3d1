package org.dorvarel.domain.feed

/** Собственный прогноз пользователя с итогом и продажами. */
public data class MyPrediction(
    val match: FeedMatch?,
    val picks: List<FeedPick>,
    val outcome: BetOutcome,
    val salesCount: Long,
    val totalEarned: Long,
    val comment: String?,
    val canComment: Boolean,
)
