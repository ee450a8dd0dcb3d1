/*
 * Outcome of loading achievements: a trophy room on success, or one of three failure kinds.
 */
package org.dorvarel.domain.achievement

sealed interface AchievementsResult {
    data class Success(val trophyRoom: TrophyRoom) : AchievementsResult
    data object Unauthorized : AchievementsResult
    data object NoConnection : AchievementsResult
    data object Failure : AchievementsResult
}
