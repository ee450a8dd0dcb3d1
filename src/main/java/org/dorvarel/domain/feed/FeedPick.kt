package org.dorvarel.domain.feed

/** Исход (пик) прогноза: название, рынок, коэффициент и результат. */
data class FeedPick(
    val name: String,
    val market: String,
    val coefficient: Double?,
    val outcome: BetOutcome,
    val locked: Boolean,
)
