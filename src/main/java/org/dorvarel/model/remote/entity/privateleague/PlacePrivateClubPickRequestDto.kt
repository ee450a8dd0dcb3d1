/*
 * Body for a pick on one match in a round; grabbedBetIds defaults to a new empty list, which is
 * sent as an empty array.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlacePrivateClubPickRequestDto(
    @SerializedName("roundId") val roundId: String,
    @SerializedName("matchId") val matchId: Long,
    @SerializedName("grabbedBetIds") val grabbedBetIds: ArrayList<Long> = ArrayList(),
) : Serializable
