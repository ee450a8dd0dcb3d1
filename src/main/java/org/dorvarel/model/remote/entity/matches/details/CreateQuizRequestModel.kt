/*
 * Request body that creates a quiz from a tier id and the bets to place.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

data class CreateQuizRequestModel(
    @SerializedName("tierId") val tierId: Long,
    @SerializedName("bets") val bets: List<PlaceBetRequestModel>
)
