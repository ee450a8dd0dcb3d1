package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * The viewer's own prediction: its match, the bets placed on it,
 * sales stats and the prediction comment.
 */
data class MyPredictionDto(
    @SerializedName("match") val match: PredictionMatchDto?,
    @SerializedName("bets_count") val betsCount: Int?,
    @SerializedName("bets") val bets: List<PredictionBetDto>?,
    @SerializedName("sales_count") val salesCount: Long?,
    @SerializedName("total_earned") val totalEarned: Long?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("can_comment") val canComment: Boolean?,
)
