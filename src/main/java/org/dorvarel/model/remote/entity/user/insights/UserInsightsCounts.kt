/*
 * Holds bet tallies by outcome, read from JSON by Gson; every count defaults to zero, so a missing
 * key reads as zero rather than null.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

data class UserInsightsCounts(
    @SerializedName("settled") val settled: Long = 0,
    @SerializedName("voided") val voided: Long = 0,
    @SerializedName("pending") val pending: Long = 0,
    @SerializedName("won") val won: Long = 0,
    @SerializedName("lost") val lost: Long = 0,
    @SerializedName("all_tickets") val allTickets: Long = 0
)
