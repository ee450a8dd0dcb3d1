/*
 * Carries aggregate daily quest progress as current and max counts plus a float fraction.
 */
package org.dorvarel.domain.quest

data class DailyQuestAggregateProgress(
    val current: Int,
    val max: Int,
    val fraction: Float,
)
