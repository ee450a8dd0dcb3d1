/*
 * Pairs a bet group's header with the bets listed under it in the same JSON object.
 */
package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

data class NewBetGroupModel(
        @SerializedName("group")
        val group: NewBetGroupInfoModel,

        @SerializedName("bets")
        val bets: List<NewBetItemModel>
)
