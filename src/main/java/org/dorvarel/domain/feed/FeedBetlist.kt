package org.dorvarel.domain.feed

/** Обложка betlist'а в ленте. */
data class FeedBetlist(
    val outcome: BetOutcome,
    val placed: Long?,
    val returned: Long?,
    val coefficient: Double?,
    val legsCount: Int,
    val locked: Boolean,
    val picks: List<FeedPick>,
)
