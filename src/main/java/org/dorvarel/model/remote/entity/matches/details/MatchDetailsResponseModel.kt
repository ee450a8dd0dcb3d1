package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupModel

/**
 * v7 match info: the match and its bet varieties.
 */
data class MatchDetailsResponseModel(
    @SerializedName("match") val match: MatchShortInfoModel? = null,
    @SerializedName("bets") val bets: List<MatchVarietyGroupModel> = emptyList()
)
