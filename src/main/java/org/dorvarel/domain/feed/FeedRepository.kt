/*
 * Suspending contract for feed, channel and post operations; every call returns its outcome
 * wrapped in FeedResult rather than raw data.
 */
package org.dorvarel.domain.feed

interface FeedRepository {
    suspend fun markFeedRead(): FeedResult<Unit>

    /**
     * Pass the previous page's nextCursor to continue paging.
     */
    suspend fun feed(cursor: String?, langOnly: Boolean): FeedResult<FeedPage>

    suspend fun myChannels(): FeedResult<List<FeedChannel>>

    suspend fun channelPosts(channelId: Long, cursor: String?): FeedResult<FeedPage>

    suspend fun popularChannels(): FeedResult<List<FeedChannel>>

    /**
     * Returns the resulting like state rather than Unit, so callers can update from it.
     */
    suspend fun setLiked(postId: Long, liked: Boolean): FeedResult<FeedLikeState>

    suspend fun setSubscribed(channelId: Long, subscribed: Boolean): FeedResult<FeedChannel>

    suspend fun setChannelAlerts(channelId: Long, enabled: Boolean): FeedResult<FeedChannel>

    suspend fun reportPost(userPostId: Long, reason: String?): FeedResult<Unit>

    /** Покупка платного поста по ожидаемой цене [expectedPrice]. */
    suspend fun unlockPost(postId: Long, expectedPrice: Long): FeedResult<FeedUnlockResult>
}
