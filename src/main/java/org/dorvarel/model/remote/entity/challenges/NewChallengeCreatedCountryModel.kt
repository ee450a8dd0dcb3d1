/*
 * Gson maps a created challenge's country; unlike NewChallengeCountryModel, it reads the image
 * from the photo key rather than photo_url.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengeCreatedCountryModel(@SerializedName("id") val id: Long?,
                                           @SerializedName("iso") val iso: String?,
                                           @SerializedName("nice_name") val niceName: String?,
                                           @SerializedName("photo") val photo: String?)
