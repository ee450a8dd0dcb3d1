package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * A bet group with its bets, as a quiz question offers them.
 */
data class BetGroupSectionResponseModel(
    @SerializedName("group")
    val group: BetGroupResponseModel,
    @SerializedName("bets")
    val bets: List<BetDataModel>
)
