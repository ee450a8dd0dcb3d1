package org.dorvarel.ui.fragment.bets

/**
 * The outcome of placing a bet from the quick-bet sheet, shown once and then consumed.
 */
sealed class PlaceBetResult {
    object Success : PlaceBetResult()

    data class Failed(val messageRes: Int) : PlaceBetResult()
}
