package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's available or private battles, in the page shape of NewChallengesResponseModel.
 */
class NewUserBattlesResponseModel(
    @SerializedName("items") val items: List<NewUserBattleModel>? = null,
    @SerializedName("totalItems") val totalItems: Int? = null
)
