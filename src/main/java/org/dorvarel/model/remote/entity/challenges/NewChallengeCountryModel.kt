/*
 * Gson maps a challenge country, binding the snake_case keys nice_name and photo_url to camelCase
 * properties; all four fields are nullable.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengeCountryModel(@SerializedName("id") val id: Long?,
                                    @SerializedName("iso") val iso: String?,
                                    @SerializedName("nice_name") val niceName: String?,
                                    @SerializedName("photo_url") val photoUrl: String?)
