/*
 * Maps one feed pick from JSON by Gson: bet name, bet group and coefficient, each nullable.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedPickDto(
    @SerializedName("bet_name") val betName: String?,
    @SerializedName("bet_group_name") val betGroupName: String?,
    @SerializedName("coefficient") val coefficient: Double?,
)
