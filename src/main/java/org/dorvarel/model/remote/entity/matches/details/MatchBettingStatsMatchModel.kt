/*
 * Holds one match's identifying details and outcome as read from JSON by Gson, with each property
 * tied to its snake_case key through @SerializedName.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave id at 0, finished at false
 * and every string null.
 */
data class MatchBettingStatsMatchModel(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("sport")
    val sport: String? = null,
    @SerializedName("league")
    val league: String? = null,
    @SerializedName("home")
    val home: String? = null,
    @SerializedName("away")
    val away: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("result_raw")
    val resultRaw: String? = null,
    @SerializedName("finished")
    val finished: Boolean = false,
    @SerializedName("start_date")
    val startDate: String? = null
)
