package org.dorvarel.model.remote.entity.tips

import com.google.gson.annotations.SerializedName

/**
 * A tipster, with the number of tips that won and lost.
 */
data class TipExpertModel(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("won") val won: Long = 0L,
    @SerializedName("lost") val lost: Long = 0L
)
