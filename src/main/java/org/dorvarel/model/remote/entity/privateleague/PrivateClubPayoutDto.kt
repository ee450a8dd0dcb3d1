/*
 * Gson-decoded payout row for one private club member: rank, percentage share and betcoin amount,
 * with optional nested user details.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubPayoutDto(
    @SerializedName("userId")
    val userId: Long = 0L,

    @SerializedName("user")
    val user: PrivateClubUserInfoDto? = null,

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("sharePercent")
    val sharePercent: Double = 0.0,

    @SerializedName("amountBetcoins")
    val amountBetcoins: Long = 0L,
)
