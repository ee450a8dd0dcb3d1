package org.dorvarel.model.remote.entity.tips

import com.google.gson.annotations.SerializedName

/**
 * A tip list: the bets a tipster placed together.
 */
data class TiplistModel(
    @SerializedName("placed_bet_tips") val placedBetTips: List<TipModel> = emptyList()
)
