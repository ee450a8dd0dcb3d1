package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/** Minimum stake restriction for variety bets. */
data class VarietyBetRestrictionInfoModel(
    @SerializedName("rule_id")
    val ruleId: String? = null,

    @SerializedName("min_stake_betcoins")
    val minStakeBetcoins: Long = 0L,

    @SerializedName("enforcement_enabled")
    val enforcementEnabled: Boolean = false,
)
