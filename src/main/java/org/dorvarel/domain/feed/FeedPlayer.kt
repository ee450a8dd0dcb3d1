/*
 * Immutable player record for the feed; photo and best rank may be absent.
 */
package org.dorvarel.domain.feed

data class FeedPlayer(
    val id: Long,
    val name: String,
    val photoUrl: String?,
    val level: Int,
    val bestRank: FeedRank?,
)
