/*
 * Pairs a bet group with its bet options, the shape Gson decodes for one group entry.
 */
package org.dorvarel.model.remote.entity.matches.varieties

import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, the defaults leave an empty group model and an empty bet list.
 */
data class MatchVarietyGroupBetsModel(
    @SerializedName("group")
    val group: MatchVarietyBetModel = MatchVarietyBetModel(),

    @SerializedName("bets")
    val bets: List<MatchVarietyBetOptionModel> = listOf()
)
