package org.dorvarel.domain.feed

/** Канал: лого опциональное. */
data class FeedChannel(
    val id: Long,
    val name: String,
    val description: String,
    val logoUrl: String?,
    val subscribers: Long,
    val subscribed: Boolean,
    val isTop: Boolean,
    val notificationsEnabled: Boolean,
)
