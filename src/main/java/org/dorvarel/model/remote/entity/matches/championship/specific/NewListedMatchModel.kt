package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.matches.NewMatchModel

/**
 * A v7 match list item: the match and its bet sections.
 */
data class NewListedMatchModel(
    @SerializedName("match")
    val match: NewMatchModel? = null,

    @SerializedName("bets")
    val bets: List<NewBetSectionModel> = emptyList()
)
