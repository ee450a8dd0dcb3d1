/*
 * Adapts the remote feed API to the domain feed repository. Each method runs one API request
 * inside caller.call, which hands the lambda a token. The result is then either converted into a
 * domain value through FeedDtoMapper, or its body is dropped with map { }. Channel-changing calls
 * share toChannel, which passes failures through untouched. The class holds only the api and
 * caller, and the page sizes are fixed constants.
 */
package org.dorvarel.model.remote.repository

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.FeedLikeState
import org.dorvarel.domain.feed.FeedPage
import org.dorvarel.domain.feed.FeedRepository
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.feed.FeedUnlockResult
import org.dorvarel.domain.feed.map
import org.dorvarel.model.remote.api.AuthorizedApiCaller
import org.dorvarel.model.remote.api.infrastructure.FeedApi
import org.dorvarel.model.remote.entity.feed.ChannelNotificationsRequestDto
import org.dorvarel.model.remote.entity.feed.FeedChannelDto
import org.dorvarel.model.remote.entity.feed.FeedChannelPageDto
import org.dorvarel.model.remote.entity.feed.FeedDtoMapper
import org.dorvarel.model.remote.entity.feed.FeedPageDto
import org.dorvarel.model.remote.entity.feed.FeedPostLikeDto
import org.dorvarel.model.remote.entity.feed.ReportPostRequestDto
import org.dorvarel.model.remote.entity.feed.UnlockPostRequestDto
import org.dorvarel.model.remote.entity.feed.UnlockPostResultDto

/**
 * [FeedRepository] backed by the remote feed API. Every request is made through [AuthorizedApiCaller],
 * which supplies the auth token.
 */
class RemoteFeedRepository(
    private val api: FeedApi,
    private val caller: AuthorizedApiCaller
) : FeedRepository {

    /**
     * Always asks with 0 and CHANNELS_PAGE_SIZE. A null page yields an empty list, and items the
     * mapper returns null for are dropped, so the list can be shorter than the page.
     */
    override suspend fun myChannels() = caller.call { token -> api.myChannels(token, 0, CHANNELS_PAGE_SIZE) }
        .map { page: FeedChannelPageDto? -> page?.items.orEmpty().mapNotNull { FeedDtoMapper.channel(it) } }

    /**
     * Same null and drop handling as myChannels, but on the general channels endpoint.
     */
    override suspend fun popularChannels() = caller.call { token -> api.channels(token, 0, CHANNELS_PAGE_SIZE) }
        .map { page: FeedChannelPageDto? -> page?.items.orEmpty().mapNotNull { FeedDtoMapper.channel(it) } }

    /**
     * The cursor is forwarded as given, null included, and a null page is left for
     * FeedDtoMapper.page to handle.
     */
    override suspend fun channelPosts(channelId: Long, cursor: String?): FeedResult<FeedPage> =
        caller.call { token -> api.channelPosts(token, channelId, cursor, PAGE_SIZE) }
            .map { dto: FeedPageDto? -> FeedDtoMapper.page(dto) }

    /**
     * Same paging as channelPosts, with langOnly forwarded to the API.
     */
    override suspend fun feed(cursor: String?, langOnly: Boolean): FeedResult<FeedPage> =
        caller.call { token -> api.feed(token, cursor, PAGE_SIZE, langOnly) }
            .map { dto: FeedPageDto? -> FeedDtoMapper.page(dto) }

    /**
     * Any response body is discarded; map { } turns a success into Unit.
     */
    override suspend fun markFeedRead() = caller.call { token -> api.markFeedRead(token) }.map { }

    /**
     * A null response keeps the requested state with a count of 0, so liking with no body yields
     * liked = true, likes = 0.
     */
    override suspend fun setLiked(postId: Long, liked: Boolean) =
        caller.call { token -> if (liked) api.like(token, postId) else api.unlike(token, postId) }.map { dto: FeedPostLikeDto? ->
            FeedLikeState(liked = dto?.liked ?: liked, likes = dto?.likesCount ?: 0)
        }

    /**
     * The flag picks subscribe or unsubscribe, and the channel sent back is mapped by toChannel.
     */
    override suspend fun setSubscribed(channelId: Long, subscribed: Boolean): FeedResult<FeedChannel> =
        caller.call { token -> if (subscribed) api.subscribe(token, channelId) else api.unsubscribe(token, channelId) }.toChannel()

    /**
     * The new alert setting travels in the request body rather than the path.
     */
    override suspend fun setChannelAlerts(channelId: Long, enabled: Boolean): FeedResult<FeedChannel> =
        caller.call { token ->
            api.channelNotifications(token, channelId, ChannelNotificationsRequestDto(enabled = enabled))
        }.toChannel()

    /**
     * expectedPrice goes in the request body. A null result gives a null balance and whatever the
     * mapper returns for a null post.
     */
    override suspend fun unlockPost(postId: Long, expectedPrice: Long) =
        caller.call { token -> api.unlockPost(token, postId, UnlockPostRequestDto(expectedPrice)) }.map { result: UnlockPostResultDto? ->
            FeedUnlockResult(item = FeedDtoMapper.item(result?.post), balance = result?.moneyBalance)
        }

    /**
     * The reason is trimmed and blank text becomes null, so "  " sends null and " spam " sends
     * "spam".
     */
    override suspend fun reportPost(userPostId: Long, reason: String?) =
        caller.call { token ->
            api.reportPost(token, userPostId, ReportPostRequestDto(reason = reason?.trim()?.takeIf { it.isNotEmpty() }))
        }.map { }

    // Maps the channel returned by a subscription or alert change; a channel that cannot be mapped
    // becomes a generic failure.
    private fun FeedResult<FeedChannelDto?>.toChannel(): FeedResult<FeedChannel> =
        when (this) {
            is FeedResult.Success -> {
                val channel = FeedDtoMapper.channel(value)
                // A successful request still becomes FeedError.GENERIC when the mapper yields
                // null, so callers never see a null channel.
                if (channel != null) FeedResult.Success(channel) else FeedResult.Failure(FeedError.GENERIC)
            }
            is FeedResult.Failure -> this
        }

    private companion object {
        /**
         * Used for both channel lists, while PAGE_SIZE serves channel posts and the main feed.
         */
        const val CHANNELS_PAGE_SIZE = 30
        const val PAGE_SIZE = 15
    }
}
