/*
 * Contract for loading a user's trophy room as an AchievementsResult, with a forceRefresh flag.
 */
package org.dorvarel.domain.achievement

interface AchievementsRepository {
    suspend fun getTrophyRoom(userId: Int, forceRefresh: Boolean): AchievementsResult
}
