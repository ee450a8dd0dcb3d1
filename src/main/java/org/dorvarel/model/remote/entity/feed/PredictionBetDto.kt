package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** One bet of a prediction. */
data class PredictionBetDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("section_name") val sectionName: String?,
    @SerializedName("bet_name") val betName: String?,
    @SerializedName("bet_group_name") val betGroupName: String?,
    @SerializedName("coefficient") val coefficient: Double?,
    @SerializedName("state") val state: Int?,
    @SerializedName("money_placed") val moneyPlaced: Long?,
    @SerializedName("betlist_state") val betlistState: Int?,
)
