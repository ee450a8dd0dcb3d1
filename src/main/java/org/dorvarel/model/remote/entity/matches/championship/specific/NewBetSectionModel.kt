package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName

/**
 * Container with the structure: {"variety": {...}, "groups": [...]}
 */
data class NewBetSectionModel(
    @SerializedName("variety")
    val variety: NewVarietyModel = NewVarietyModel(),
    
    @SerializedName("groups")
    val groups: List<NewBetGroupModel> = emptyList()
)
