package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * Aggregate for a single market ("bet_type_id × market_param") across this user's
 * settled bets.
 */
data class UserInsightsMarketRow(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("bet_type_id")
    val betTypeId: Long? = null,
    @SerializedName("market_param")
    val marketParam: Double? = null,
    @SerializedName("bets")
    val bets: Long = 0,
    @SerializedName("win")
    val win: Double? = null,
    @SerializedName("odds")
    val odds: Double? = null,
    @SerializedName("roi")
    val roi: Double? = null,
)
