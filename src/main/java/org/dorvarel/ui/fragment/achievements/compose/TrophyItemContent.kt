/*
 * Draws one achievement row for a lazy-list index, reading from an untyped list.
 */
package org.dorvarel.ui.fragment.achievements.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.domain.achievement.Achievement

internal class TrophyItemContent(private val items: List<*>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The item must be an Achievement, or the cast throws.
        AchievementRow(items[index] as Achievement)
    }
}
