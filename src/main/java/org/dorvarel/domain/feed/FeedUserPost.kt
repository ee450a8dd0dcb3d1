package org.dorvarel.domain.feed

/** Пользовательская запись в ленте и её статус модерации. */
public data class FeedUserPost(
    val userPostId: Long,
    val canEdit: Boolean,
    val reviewStatus: ReviewStatus,
    val reviewReason: String?,
)
