package org.dorvarel.domain.feed

/** Состояние лайка карточки ленты. */
data class FeedLikeState(val liked: Boolean, val likes: Int)
