package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName

/**
 * A variety (sub-match) with its own score; every field has a default.
 */
data class NewVarietyModel(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("score_away")
    val scoreAway: Int = 0,

    @SerializedName("score_home")
    val scoreHome: Int = 0,

    @SerializedName("bets_game_type")
    val betsGameType: String? = null
)
