package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/**
 * Moznost sazka
 */
data class NewBetVarietyModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("score_away")
        val scoreAway: Int,

        @SerializedName("score_home")
        val scoreHome: Int,

        @SerializedName("bets_game_type")
        val betsGameType: String?
)
