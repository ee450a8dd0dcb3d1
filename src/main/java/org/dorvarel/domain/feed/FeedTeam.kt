package org.dorvarel.domain.feed

/** Команда: название обязательно, фото может отсутствовать. */
public data class FeedTeam(
    val id: Long,
    val name: String,
    val photoUrl: String?,
)
