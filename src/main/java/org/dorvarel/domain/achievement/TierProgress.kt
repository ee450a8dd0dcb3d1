package org.dorvarel.domain.achievement

/** Прогресс по одной заслуге: сколько получено из всех. */
data class TierProgress(
    val tier: AchievementTier,
    val unlocked: Int,
    val total: Int,
)
