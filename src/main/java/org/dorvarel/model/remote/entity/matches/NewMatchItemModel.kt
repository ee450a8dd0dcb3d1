/*
 * Bundles one match entry from JSON: the match, its social data and the bets offered on it.
 */
package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

data class NewMatchItemModel(
        @SerializedName("match")
        val match: NewMatchModel,

        @SerializedName("social")
        val social: NewMatchSocialModel,

        @SerializedName("bets")
        val bets: List<NewMatchBetModel>
)
