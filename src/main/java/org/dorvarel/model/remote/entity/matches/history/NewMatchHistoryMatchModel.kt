/*
 * Holds one match as Gson reads it: both teams, the home and away scores, the match id and the
 * date kept as an unparsed string.
 */
package org.dorvarel.model.remote.entity.matches.history

import com.google.gson.annotations.SerializedName

data class NewMatchHistoryMatchModel(
    @SerializedName("homeTeam") val homeTeam: NewMatchHistoryTeamModel,
    @SerializedName("awayTeam") val awayTeam: NewMatchHistoryTeamModel,
    @SerializedName("date") val date: String,
    @SerializedName("homeScore") val homeScore: Int,
    @SerializedName("awayScore") val awayScore: Int,
    @SerializedName("matchId") val matchId: Long,
)
