package org.dorvarel.ui.fragment.achievements.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.domain.achievement.TrophyRoom

/**
 * Top-of-list header showing the summary card for the trophy room.
 */
internal class TrophyRoomSummaryItem(
    private val trophyRoom: TrophyRoom
) {
    /**
     * Draws only the TrophyRoom captured at construction, so a changed room needs a new instance.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SummaryCard(trophyRoom)
    }
}
