/*
 * Gson maps a feed achievement JSON object onto these fields; all are nullable, so a missing key
 * leaves its field null instead of failing the parse.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedAchievementDto(
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cup_photo_url") val cupPhotoUrl: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("reward") val reward: Long?
)
