package org.dorvarel.model.remote.entity.matches.varieties

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.matches.NewBetVarietyModel

/**
 * One variety (sub-match) of a match with its bet groups.
 */
data class MatchVarietyGroupModel(
    @SerializedName("variety")
    val group: NewBetVarietyModel,

    @SerializedName("groups")
    val bets: List<MatchVarietyGroupBetsModel> = listOf()
)
