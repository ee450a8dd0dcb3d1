/*
 * Groups one category's achievements and counts how many are unlocked.
 */
package org.dorvarel.domain.achievement

data class AchievementCategory(
    val id: Long,
    val name: String,
    val description: String,
    val achievements: List<Achievement>,
) {
    val unlockedCount: Int get() = achievements.count { it.isUnlocked }
}
