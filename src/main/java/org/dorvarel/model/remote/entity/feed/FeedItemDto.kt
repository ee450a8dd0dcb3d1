/*
 * Holds one feed entry as it arrives from the remote API, deserialized by Gson through the
 * @SerializedName keys, which map snake_case JSON names to camelCase properties. Every property is
 * nullable, so a key missing from the JSON is read as null rather than failing. Common fields like
 * id, type, timestamp, counters and liked sit beside many optional payload objects, and nothing
 * here ties a payload to the type string, so readers must null-check each one.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and copy cover every property, and list fields compare by content.
 * occurredAt stays an unparsed string, while betlist and betlists are independent fields that may
 * both be set.
 */
data class FeedItemDto(
    @SerializedName("id")           val id: Long?,
    @SerializedName("type")         val type: String?,
    @SerializedName("occurred_at")  val occurredAt: String?,
    @SerializedName("likes_count")  val likesCount: Int?,
    @SerializedName("comments_count") val commentsCount: Int?,
    @SerializedName("liked")        val liked: Boolean?,

    @SerializedName("description")    val description: String?,
    @SerializedName("image_url")      val imageUrl: String?,
    @SerializedName("image_expired")  val imageExpired: Boolean?,
    @SerializedName("author")         val author: FeedPlayerDto?,
    @SerializedName("target_user")    val targetUser: FeedPlayerDto?,
    @SerializedName("match")          val match: FeedMatchDto?,
    @SerializedName("prediction")     val prediction: MatchPredictionDto?,
    @SerializedName("comment_preview") val commentPreview: String?,

    @SerializedName("betlist")         val betlist: FeedBetlistDto?,
    @SerializedName("betlists")        val betlists: List<FeedBetlistDto>?,
    @SerializedName("betlists_summary") val betlistsSummary: FeedBetlistsSummaryDto?,

    @SerializedName("achievement") val achievement: FeedAchievementDto?,

    @SerializedName("mission")    val mission: FeedMissionDto?,

    @SerializedName("challenge")  val challenge: FeedChallengeDto?,

    @SerializedName("level")      val level: Int?,
    @SerializedName("post")       val post: FeedUserPostDto?,
    @SerializedName("team")       val team: FeedTeamDto?,
    @SerializedName("teams")      val teams: FeedTeamsDto?,
    @SerializedName("hot")        val hot: Boolean?,
    @SerializedName("engaged_by") val engagedBy: FeedEngagedByDto?,
    @SerializedName("channel")    val channel: FeedChannelDto?,
    @SerializedName("premium")    val premium: FeedPremiumDto?,
)
