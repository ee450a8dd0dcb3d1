/*
 * Aggregates statistics over the achievements of all categories; each property re-flattens the
 * category lists on every access, so nothing is cached. Tier rows run from diamond down to bronze.
 */
package org.dorvarel.domain.achievement

data class TrophyRoom(
    val categories: List<AchievementCategory>,
) {
    private val allAchievements: List<Achievement> get() = categories.flatMap { it.achievements }

    val unlockedCount: Int get() = allAchievements.count { it.isUnlocked }
    val totalCount: Int get() = allAchievements.size

    /**
     * Only unlocked achievements count; for example, rewards of 50 unlocked and 30 locked give 50.
     */
    val earnedBetcoins: Long get() = allAchievements.filter { it.isUnlocked }
        .sumOf { it.rewardBetcoins }

    /** UNKNOWN не показывается отдельной строкой статистики. */
    val tierProgress: List<TierProgress>
        get() = DISPLAYED_TIERS.mapNotNull { tier ->
            val inTier = allAchievements.filter { it.tier == tier }
            // A tier with no achievements is omitted instead of being reported as 0 of 0.
            if (inTier.isEmpty()) {
                null
            } else {
                TierProgress(
                    tier = tier,
                    unlocked = inTier.count { it.isUnlocked },
                    total = inTier.size,
                )
            }
        }

    private companion object {
        private val DISPLAYED_TIERS = listOf(
            AchievementTier.DIAMOND,
            AchievementTier.GOLD,
            AchievementTier.SILVER,
            AchievementTier.BRONZE,
        )
    }
}
