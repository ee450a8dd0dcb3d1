package org.dorvarel.services.offer.interstitial

/**
 * Active interstitial policy; `placements` holds the per-placement limits.
 */
data class ActivePolicy(
    val policyId: String,
    val group: String,
    val configVersion: Int,
    val interstitialsEnabled: Boolean,
    val minGapSeconds: Int,
    val maxPerSession: Int,
    val maxPerDay: Int,
    val signupGraceMinutes: Int,
    val requireFirstBet: Boolean,
    val rewardedQuietMinutes: Int,
    val placements: Map<String, PlacementLimit>,
    val localFallback: Boolean,
    val accountCreatedAtMs: Long?,
    val hasPlacedBet: Boolean,
    val ttlSeconds: Int
)
