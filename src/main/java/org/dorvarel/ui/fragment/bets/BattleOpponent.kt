package org.dorvarel.ui.fragment.bets

/**
 * The user picked as the opponent of a battle on the quick-bet sheet (name and avatar pill).
 */
data class BattleOpponent(
    val userId: Long,
    val name: String,
    val avatarUrl: String?,
)
