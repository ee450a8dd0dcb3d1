package org.dorvarel.utils

import kotlin.math.roundToInt

/**
 * Pure helpers for odds-movement rendering.
 */
object OddsMovementCalculator {

    /**
     * Percentage change from [preMatchCoefficient] to [currentCoefficient], rounded to
     * the nearest integer. Returns null when there's no valid baseline or when the
     * delta rounds to 0 — both mean "no arrow / no number should be shown".
     */
    fun percentDelta(currentCoefficient: Double, preMatchCoefficient: Double?): Int? {
        if (preMatchCoefficient == null ||
            preMatchCoefficient <= 0.0 ||
            currentCoefficient <= 0.0
        ) return null

        // E.g. 2.00 to 2.20 gives 10.0, so 10; 2.00 to 1.99 gives -0.5, which roundToInt takes to
        // 0, so null.
        val delta = ((currentCoefficient - preMatchCoefficient) / preMatchCoefficient) * 100.0
        val rounded = delta.roundToInt()
        return if (rounded == 0) null else rounded
    }

    /**
     * % of players supporting each side. players counts must be summed to a positive
     * value; each element is rounded independently so the rounded total may drift from
     * 100 — we pin it by adjusting the largest slice.
     */
    fun crowdPercents(playerCounts: List<Long>): List<Int>? {
        val total = playerCounts.sum()
        // An empty list sums to 0, so either check rejects it.
        if (playerCounts.isEmpty() || total <= 0) return null

        val base = playerCounts.map { ((it * 100.0) / total).roundToInt().toInt() }
            .toMutableList()

        val diff = 100 - base.sum()
        if (diff != 0) {
            // For counts 1,1,1 each slice rounds to 33 and diff is 1; ties go to the first index,
            // giving 34,33,33.
            val maxIndex = base.indices.maxByOrNull { base[it] } ?: 0
            base[maxIndex] = (base[maxIndex] + diff).coerceAtLeast(0)
        }
        return base
    }

    /**
     * Three-outcome "Who Will Win" groups (ids 1 and 16).
     */
    fun isWhoWillWinGroup(groupId: Long): Boolean = groupId == 1L || groupId == 16L
}
