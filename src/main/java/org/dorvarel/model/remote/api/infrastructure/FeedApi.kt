/*
 * Declares the Retrofit endpoints for the feed, channels, likes, post unlocking, post reports and
 * prediction sales. Retrofit builds the implementation, and each method returns a Call that sends
 * nothing until it is executed or enqueued. Every method sends the caller's token in the Auth
 * header, so a token must be available before any call is built. The feed and channel posts page
 * by a cursor string, while channel lists and the user's own predictions page by offset and limit.
 * Replies are parsed into the DTO named in each Call, or not read at all where that type is Void.
 */
package org.dorvarel.model.remote.api.infrastructure

import org.dorvarel.model.remote.entity.feed.ChannelNotificationsRequestDto
import org.dorvarel.model.remote.entity.feed.FeedChannelDto
import org.dorvarel.model.remote.entity.feed.FeedChannelPageDto
import org.dorvarel.model.remote.entity.feed.FeedPageDto
import org.dorvarel.model.remote.entity.feed.FeedPostLikeDto
import org.dorvarel.model.remote.entity.feed.MatchPredictionDto
import org.dorvarel.model.remote.entity.feed.MyPredictionsPageDto
import org.dorvarel.model.remote.entity.feed.PredictionCommentDto
import org.dorvarel.model.remote.entity.feed.PredictionCommentRequestDto
import org.dorvarel.model.remote.entity.feed.PredictionPurchaseRequestDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesClaimDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesSummaryDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesUpdateDto
import org.dorvarel.model.remote.entity.feed.ReportPostRequestDto
import org.dorvarel.model.remote.entity.feed.UnlockPostRequestDto
import org.dorvarel.model.remote.entity.feed.UnlockPostResultDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * A null cursor leaves the cursor parameter out of the URL, because Retrofit skips null query
     * values. langOnly is always sent as true or false.
     */
    @GET("/api/v7/feed")
    fun feed(
        @Header("Auth") token: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int,
        @Query("lang_only") langOnly: Boolean
    ): Call<FeedPageDto>

    /**
     * Offset paging, unlike the cursor used by feed; myChannels and myPredictions take the same
     * offset and limit pair.
     */
    @GET("/api/v7/channels")
    fun channels(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FeedChannelPageDto>

    @GET("/api/v7/me/channels")
    fun myChannels(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<FeedChannelPageDto>

    @GET("/api/v7/me/prediction-sales/predictions")
    fun myPredictions(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<MyPredictionsPageDto>

    @GET("/api/v7/channels/{id}/posts")
    fun channelPosts(
        @Header("Auth") token: String,
        @Path("id") channelId: Long,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Call<FeedPageDto>

    /**
     * Subscribe and unsubscribe both return the channel DTO, so the caller can take the new
     * subscription state from the reply.
     */
    @POST("/api/v7/channels/{id}/subscribe")
    fun subscribe(
        @Header("Auth") token: String,
        @Path("id") channelId: Long
    ): Call<FeedChannelDto>

    @POST("/api/v7/channels/{id}/unsubscribe")
    fun unsubscribe(
        @Header("Auth") token: String,
        @Path("id") channelId: Long
    ): Call<FeedChannelDto>

    @PUT("/api/v7/channels/{id}/notifications")
    fun channelNotifications(
        @Header("Auth") token: String,
        @Path("id") channelId: Long,
        @Body body: ChannelNotificationsRequestDto
    ): Call<FeedChannelDto>

    /**
     * Liking is a PUT and unliking is a DELETE on the same path, and both return the post's like
     * DTO.
     */
    @PUT("/api/v7/feed/posts/{postId}/like")
    fun like(
        @Header("Auth") token: String,
        @Path("postId") postId: Long
    ): Call<FeedPostLikeDto>

    @DELETE("/api/v7/feed/posts/{postId}/like")
    fun unlike(
        @Header("Auth") token: String,
        @Path("postId") postId: Long
    ): Call<FeedPostLikeDto>

    @POST("/api/v7/feed/posts/{postId}/unlock")
    fun unlockPost(
        @Header("Auth") token: String,
        @Path("postId") postId: Long,
        @Body body: UnlockPostRequestDto
    ): Call<UnlockPostResultDto>

    /**
     * With Void, Retrofit does not read a reply body, so success is known only from the HTTP
     * status.
     */
    @PUT("/api/v7/feed/read")
    fun markFeedRead(
        @Header("Auth") token: String
    ): Call<Void>

    @GET("/api/v7/me/prediction-sales")
    fun predictionSales(
        @Header("Auth") token: String
    ): Call<PredictionSalesSummaryDto>

    @HTTP(method = "PATCH", path = "/api/v7/me/prediction-sales", hasBody = true)
    fun updatePredictionSales(
        @Header("Auth") token: String,
        @Body body: PredictionSalesUpdateDto
    ): Call<PredictionSalesSummaryDto>

    @PUT("/api/v7/me/prediction-sales/matches/{matchId}/comment")
    fun setPredictionComment(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Body body: PredictionCommentRequestDto
    ): Call<PredictionCommentDto>

    /**
     * predictorId fills the {userId} path segment, so the path carries the predictor's user id
     * after the match id.
     */
    @POST("/api/v7/matches/{matchId}/predictions/{userId}/purchase")
    fun purchasePrediction(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Path("userId") predictorId: Long,
        @Body body: PredictionPurchaseRequestDto
    ): Call<MatchPredictionDto>

    @POST("/api/v7/me/prediction-sales/claim")
    fun claimPredictionSales(
        @Header("Auth") token: String
    ): Call<PredictionSalesClaimDto>

    /**
     * This path is under /api/v7/posts rather than /api/v7/feed/posts, as the other post endpoints
     * are, and it takes a userPostId.
     */
    @POST("/api/v7/posts/{userPostId}/report")
    fun reportPost(
        @Header("Auth") token: String,
        @Path("userPostId") userPostId: Long,
        @Body body: ReportPostRequestDto
    ): Call<Void>
}
