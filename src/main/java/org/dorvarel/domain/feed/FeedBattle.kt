package org.dorvarel.domain.feed

/** Баттл в ленте: приз опциональный. */
data class FeedBattle(val id: Long, val prize: Long?, val players: List<FeedPlayer>)
