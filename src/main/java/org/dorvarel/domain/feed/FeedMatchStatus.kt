package org.dorvarel.domain.feed

/** Статус матча: SCHEDULED / LIVE / FINISHED / OTHER. */
enum class FeedMatchStatus { SCHEDULED, LIVE, FINISHED, OTHER }
