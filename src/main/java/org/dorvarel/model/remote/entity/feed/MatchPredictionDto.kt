package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * A predictor's prediction for one match, with its bets and comment.
 */
data class MatchPredictionDto(
    @SerializedName("match_id")
    val matchId: Long?,
    @SerializedName("predictor")
    val predictor: FeedPlayerDto?,
    @SerializedName("access")
    val access: String?,
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("for_sale")
    val forSale: Boolean?,
    @SerializedName("price")
    val price: Long?,
    @SerializedName("bets_count")
    val betsCount: Int?,
    @SerializedName("bets")
    val bets: List<PredictionBetDto>?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("has_comment")
    val hasComment: Boolean?,
    @SerializedName("money_balance")
    val moneyBalance: Long?
)
