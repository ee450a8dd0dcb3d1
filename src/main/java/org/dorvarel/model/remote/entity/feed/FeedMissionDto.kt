package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** A mission's number, title, stars and paid reward. */
data class FeedMissionDto(
    @SerializedName("number") val number: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("stars") val stars: Int?,
    @SerializedName("reward_paid") val rewardPaid: Long?,
)
