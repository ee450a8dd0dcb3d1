package org.dorvarel.ui.fragment.bets

/**
 * The outcome of creating a battle from the quick-bet sheet, shown once and then consumed.
 */
sealed class BattleCreateResult {
    object Success : BattleCreateResult()

    data class Failed(val messageRes: Int) : BattleCreateResult()
}
