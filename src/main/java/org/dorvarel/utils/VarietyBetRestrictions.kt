package org.dorvarel.utils

import org.dorvarel.model.remote.entity.matches.VarietyBetRestrictionInfoModel

/** The minimum-stake rule for bets on a match variety (sub-match). */
object VarietyBetRestrictions {

    data class EnforcedRule(val id: String, val minStakeBetcoins: Long)

    /** The rule in force for the variety; null for the main match or when enforcement is off. */
    @JvmStatic
    fun findEnforcedRuleForVariety(
        varietyParamTId: Long?,
        restriction: VarietyBetRestrictionInfoModel?
    ): EnforcedRule? {
        if (varietyParamTId == null || restriction == null || !restriction.enforcementEnabled) return null
        return EnforcedRule(restriction.ruleId.orEmpty(), restriction.minStakeBetcoins.coerceAtLeast(0L))
    }

    /** The minimum stake in force for the variety, 0 when none is. */
    @JvmStatic
    fun enforcedMinStakeForVariety(
        varietyParamTId: Long?,
        restriction: VarietyBetRestrictionInfoModel?
    ): Long = findEnforcedRuleForVariety(varietyParamTId, restriction)?.minStakeBetcoins ?: 0L
}
