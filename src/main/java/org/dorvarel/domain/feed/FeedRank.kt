package org.dorvarel.domain.feed

/** Место игрока в рейтинге за период. */
data class FeedRank(val place: Int, val period: RankPeriod)
