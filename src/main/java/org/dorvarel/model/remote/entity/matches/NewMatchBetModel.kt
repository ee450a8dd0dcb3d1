package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/**
 * The bet groups offered on one variety (sub-match) of a match.
 */
data class NewMatchBetModel(
        @SerializedName("variety")
        val variety: NewBetVarietyModel,

        @SerializedName("groups")
        val groups: List<NewBetGroupModel>
)
