package org.dorvarel.ui.fragment.dailybonus.model

/**
 * State of one day of the daily bonus: claimable now, already claimed, or not yet reached.
 */
enum class DailyBonusState {
    AVAILABLE,
    CONSUMED,
    NOT_AVAILABLE
}
