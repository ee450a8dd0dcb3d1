/*
 * Team entry decoded by Gson, giving an id plus a nullable photo URL and name from the annotated
 * keys.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengeTeamModel(
    @SerializedName("id") val id: Long,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("name") val name: String?
)
