package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.teams.NewTeam

/**
 * A match of the v7 lists. matchState is the raw state code (see MatchState).
 */
data class NewMatchModel(
        @SerializedName("id")
        val id: Long = 0L,

        @SerializedName("matchState")
        val matchState: Int = 0,

        @SerializedName("date")
        val date: String? = null,

        @SerializedName("home_team")
        val homeTeam: NewTeam? = null,

        @SerializedName("away_team")
        val awayTeam: NewTeam? = null,

        @SerializedName("league")
        val league: NewLeagueModel? = null
)
