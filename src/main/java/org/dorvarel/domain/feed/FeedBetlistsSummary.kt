package org.dorvarel.domain.feed

/** Итог betlist'ов, публикуемый в ленту. */
data class FeedBetlistsSummary(val count: Int, val won: Int, val lost: Int, val placed: Long?, val returned: Long?)
