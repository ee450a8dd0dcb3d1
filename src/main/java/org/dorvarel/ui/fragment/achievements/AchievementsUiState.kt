/*
 * Models the trophy room screen as loading, as content with a refreshing flag, or as an error
 * carrying its reason.
 */
package org.dorvarel.ui.fragment.achievements

import org.dorvarel.domain.achievement.TrophyRoom

sealed interface AchievementsUiState {
    data object Loading : AchievementsUiState

    data class Content(
        val trophyRoom: TrophyRoom,
        val isRefreshing: Boolean = false,
    ) : AchievementsUiState

    data class Error(val reason: AchievementsErrorReason) : AchievementsUiState
}
