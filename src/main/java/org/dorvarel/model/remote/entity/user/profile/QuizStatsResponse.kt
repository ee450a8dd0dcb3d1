/*
 * Holds quiz medal counts for gold, silver and bronze, each a Long defaulting to zero.
 */
package org.dorvarel.model.remote.entity.user.profile

import com.google.gson.annotations.SerializedName

data class QuizStatsResponse(
    @SerializedName("gold")
    val gold: Long = 0,
    @SerializedName("silver")
    val silver: Long = 0,
    @SerializedName("bronze")
    val bronze: Long = 0
)
