/*
 * Sport entry decoded by Gson from the annotated JSON keys.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * photoBackground is Any?, so its runtime type follows whatever JSON value arrives.
 */
data class NewChallengeSportModel(
    @SerializedName("id") val id: Long,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("photo_background") val photoBackground: Any?
)
