package org.dorvarel.domain.feed

/** Period a ranking covers. */
enum class RankPeriod { DAY, WEEK, MONTH }
