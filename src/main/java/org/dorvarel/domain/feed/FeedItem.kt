package org.dorvarel.domain.feed

/**
 * Доменная модель карточки ленты — объединение [FeedItemType] и payload-полей.
 */
data class FeedItem(
    val id: Long,
    val type: FeedItemType,
    val occurredAtMillis: Long?,
    val likes: Int,
    val comments: Int,
    val liked: Boolean,
    /** Общий текст карточки. */
    val text: String?,
    /** Общее медиа-вложение карточки. */
    val imageUrl: String?,
    val author: FeedPlayer?,
    val channel: FeedChannel?,
    val team: FeedTeam?,
    val match: FeedMatch?,
    val prediction: FeedPrediction?,
    val betlist: FeedBetlist?,
    val summary: FeedBetlistsSummary?,
    val achievement: FeedAchievement?,
    val mission: FeedMission?,
    val battle: FeedBattle?,
    val level: Int?,
    val premium: FeedPremium?,
    val post: FeedUserPost?,
    val hot: Boolean,
    val engagement: FeedEngagement?,
)
