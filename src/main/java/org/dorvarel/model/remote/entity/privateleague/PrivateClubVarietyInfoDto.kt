/*
 * Holds a home score, an away score and a game-type label decoded from JSON by Gson.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * Alternate names let snake_case or camelCase keys fill the same field, and betsGameType also
 * accepts a "name" key.
 */
data class PrivateClubVarietyInfoDto(
	@SerializedName("id") val id: Long = 0,
	@SerializedName("score_away", alternate = ["scoreAway"]) val scoreAway: Float = 0f,
	@SerializedName("score_home", alternate = ["scoreHome"]) val scoreHome: Float = 0f,
	@SerializedName("bets_game_type", alternate = ["betsGameType", "name"]) val betsGameType: String? = null
)
