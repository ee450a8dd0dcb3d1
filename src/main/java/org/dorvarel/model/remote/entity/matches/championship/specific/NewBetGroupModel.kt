package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName

/**
 * A bet group together with its bet options
 */
data class NewBetGroupModel(
    @SerializedName("group")
    val group: NewGroupModel = NewGroupModel(),
    
    @SerializedName("bets")
    val bets: List<NewBetModel> = emptyList()
)
