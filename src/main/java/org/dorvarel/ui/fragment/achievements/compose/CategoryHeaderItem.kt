/*
 * Holds one achievement category and, when invoked as a lazy-list item, draws that category's
 * header.
 */
package org.dorvarel.ui.fragment.achievements.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.domain.achievement.AchievementCategory

/**
 * Category header row shown above its category's achievements.
 */
internal class CategoryHeaderItem(
    private val category: AchievementCategory
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Output depends only on the category given at construction.
        CategoryHeader(category)
    }
}
