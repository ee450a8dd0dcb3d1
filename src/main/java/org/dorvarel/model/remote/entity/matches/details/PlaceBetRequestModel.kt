package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * One chosen bet of a quiz participation: the bet id and the coefficient the user saw.
 */
data class PlaceBetRequestModel(
    @SerializedName("grabbedBetId") val grabbedBetId: Long,
    @SerializedName("coefficient") val coefficient: Float
)
