package org.dorvarel.model.remote.entity.matches.championship.specific

import com.google.gson.annotations.SerializedName

/**
 * A single bet option with its odds and availability
 */
data class NewBetModel(
    @SerializedName("grabbed_bet_id")
    val grabbedBetId: Long = 0L,
    
    @SerializedName("grabbed_coeficient")
    val grabbedCoeficient: Double = 0.0,
    
    @SerializedName("bet_type_id")
    val betTypeId: Int = 0,
    
    @SerializedName("is_available")
    val isAvailable: Boolean = true,
    
    @SerializedName("bet_name")
    val betName: String = ""
)
