/*
 * Renders the home list's daily quests entry by reading dailyQuests from the UI state and passing
 * it to HomeDailyQuestsSection at full width. The claim and task-click callbacks are wrapped so
 * that each one first reports a home action tagged with the tour-overlay flag and then calls the
 * caller's handler. The bounds callback passes through unchanged.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.home.compose.sections.HomeDailyQuestsSection

@Composable
internal fun LazyItemScope.HomeDailyQuestsItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    dailyBonusData: DailyBonusData,
    onDailyQuestsBoundsReported: (Rect) -> Unit,
) {
    val dailyQuests = uiState.dailyQuests
    // Keyed on both the flag and the callback, so the wrapper is rebuilt when either one changes;
    // without those keys it would keep reporting a stale flag or calling an old handler.
    val onClaimDailyQuestAction = remember(shouldShowTourOverlay, onClaimDailyQuest) {
        { questId: String ->
            HomeSectionsTrackDelegate.trackHomeAction(
                shouldShowTourOverlay = shouldShowTourOverlay,
                source = "daily_quest_claim",
                detail = questId,
            )
            onClaimDailyQuest(questId)
        }
    }
    // For this source the task's taskType, not an id, is sent as the detail.
    val onDailyQuestTaskClickAction = remember(shouldShowTourOverlay, onDailyQuestTaskClick) {
        { task: DailyQuestTask ->
            HomeSectionsTrackDelegate.trackHomeAction(
                shouldShowTourOverlay = shouldShowTourOverlay,
                source = "daily_quest_task",
                detail = task.taskType,
            )
            onDailyQuestTaskClick(task)
        }
    }
    HomeDailyQuestsSection(
        dailyQuests = dailyQuests,
        onClaimDailyQuest = onClaimDailyQuestAction,
        onDailyQuestTaskClick = onDailyQuestTaskClickAction,
        dailyBonusData = dailyBonusData,
        onDailyQuestsBoundsReported = onDailyQuestsBoundsReported,
        modifier = Modifier.fillMaxWidth(),
    )
}
