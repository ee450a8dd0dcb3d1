package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName

/**
 * A group/market in the betting system
 */
data class NewGroupModel(
    @SerializedName("id")
    val id: Int = 0,
    
    @SerializedName("level")
    val level: Int = 0,
    
    @SerializedName("name")
    val name: String = "",
    
    @SerializedName("user_available")
    val userAvailable: Boolean = false,
    
    @SerializedName("displayColumns")
    val displayColumns: Int = 0,
    
    @SerializedName("expToNextLevel")
    val expToNextLevel: Int = 0,
    
    @SerializedName("levelStartExp")
    val levelStartExp: Int = 0
)
