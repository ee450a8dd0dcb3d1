/*
 * League entry decoded by Gson; unlike the other entities here, its id is a nullable Int.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewUserBattleLeagueModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("name") val name: String?
)
