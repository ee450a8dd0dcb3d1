package org.dorvarel.utils

/** Match result helpers. */
object MatchUtils {

    private val PERIODS_REGEX = Regex("\\(([^)]*)\\)")

    /**
     * Period scores from a raw result such as "2-1 (1-0,1-1)": "1-0, 1-1"; null when there are
     * none.
     */
    @JvmStatic
    fun extractPeriodScoresFromResultRaw(resultRaw: String): String? {
        val inner = PERIODS_REGEX.find(resultRaw)?.groupValues?.get(1) ?: return null
        val periods = inner.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return if (periods.isEmpty()) null else periods.joinToString(", ")
    }
}
