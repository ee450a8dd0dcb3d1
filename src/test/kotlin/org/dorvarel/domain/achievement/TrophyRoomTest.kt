/*
 * Unit tests for TrophyRoom's aggregates: unlocked and total counts across categories, the
 * betcoins earned and the per-tier progress. The helpers build achievements that differ only in
 * tier, unlocked flag and reward, so each count follows from those three values alone.
 */
package org.dorvarel.domain.achievement

import org.junit.Assert.assertEquals
import org.junit.Test

class TrophyRoomTest {

    private fun achievement(tier: AchievementTier, unlocked: Boolean, reward: Long = 10) =
        Achievement(1, "a", "", null, reward, tier, 0.0, unlocked)

    private fun category(vararg achievements: Achievement) =
        AchievementCategory(1, "c", "", achievements.toList())

    @Test
    fun `counts and earned betcoins span all categories and only unlocked rewards count`() {
        val room = TrophyRoom(
            listOf(
                category(achievement(AchievementTier.GOLD, true, 100), achievement(AchievementTier.GOLD, false, 1000)),
                category(achievement(AchievementTier.BRONZE, true, 5)),
            ),
        )

        // Two of the three achievements are unlocked, across both categories.
        assertEquals(2, room.unlockedCount)
        assertEquals(3, room.totalCount)
        // 100 + 5 = 105; the locked achievement's 1000 is not counted.
        assertEquals(105L, room.earnedBetcoins)
        // Each category also keeps its own count: 1 unlocked of the first category's 2.
        assertEquals(1, room.categories[0].unlockedCount)
    }

    @Test
    fun `tier progress lists highest tier first, skips empty tiers and UNKNOWN`() {
        val room = TrophyRoom(
            listOf(
                category(
                    achievement(AchievementTier.BRONZE, true),
                    achievement(AchievementTier.BRONZE, false),
                    achievement(AchievementTier.UNKNOWN, true),
                ),
                category(achievement(AchievementTier.GOLD, true), achievement(AchievementTier.DIAMOND, false)),
            ),
        )

        // SILVER has no achievements and is left out, and UNKNOWN is excluded even though its
        // achievement is unlocked; BRONZE counts 1 unlocked of 2.
        assertEquals(
            listOf(
                TierProgress(AchievementTier.DIAMOND, unlocked = 0, total = 1),
                TierProgress(AchievementTier.GOLD, unlocked = 1, total = 1),
                TierProgress(AchievementTier.BRONZE, unlocked = 1, total = 2),
            ),
            room.tierProgress,
        )
        // An empty room has no tier entries at all, not zero-count ones.
        assertEquals(emptyList<TierProgress>(), TrophyRoom(emptyList()).tierProgress)
    }
}
