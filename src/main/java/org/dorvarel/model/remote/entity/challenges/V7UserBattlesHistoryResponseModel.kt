package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's battle history, in the page shape of NewChallengesResponseModel.
 */
class V7UserBattlesHistoryResponseModel(
    @SerializedName("items") val items: List<NewUserBattleModel>? = null,
    @SerializedName("totalItems") val totalItems: Int? = null
)
