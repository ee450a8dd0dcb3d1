/*
 * One team in a history match, with photoUrl read from the snake_case photo_url key.
 */
package org.dorvarel.model.remote.entity.matches.history

import com.google.gson.annotations.SerializedName

data class NewMatchHistoryTeamModel(
    @SerializedName("id") val id: Long,
    @SerializedName("photo_url") val photoUrl: String ="",
    @SerializedName("name") val name: String
)
