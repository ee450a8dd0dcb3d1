package org.dorvarel.ui.fragment.home.controller

import org.dorvarel.domain.quest.DailyQuestAggregateProgress
import org.dorvarel.domain.quest.DailyQuestTask

/**
 * The daily quest section of the home screen: Loading until the first answer, Hidden when there
 * are no quests to show (none today, signed out or the first load failed), else Visible.
 */
sealed interface HomeDailyQuestUiState {
    data object Loading : HomeDailyQuestUiState

    data object Hidden : HomeDailyQuestUiState

    /**
     * [claimingQuestIds] are the quests whose claim is on its way to the server.
     */
    data class Visible(
        val tasks: List<DailyQuestTask>,
        val progress: DailyQuestAggregateProgress,
        val claimingQuestIds: Set<String> = emptySet(),
    ) : HomeDailyQuestUiState
}
