package org.dorvarel.ui.fragment.dailybonus.model

/**
 * The days of the daily bonus as the server reports them.
 */
data class DailyBonusData(
    val bonuses: List<DailyBonusDay>
)

data class DailyBonusDay(
    val dayNumber: Int,
    val betcoins: Long,
    val state: DailyBonusState
)
