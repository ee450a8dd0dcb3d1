/*
 * One page of user battles decoded by Gson, with offset, limit and totalItems describing the page;
 * every field is nullable.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengesResponseModel(
    @SerializedName("items") val items: List<NewUserBattleModel>?,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("totalItems") val totalItems: Int?
)
