package org.dorvarel.ui.dialogs.events

/**
 * Carries one league id; userId defaults to null when left out.
 */
data class BattleLeagueSelectedEvent(
    val leagueId: Int,
    val userId: Long? = null,
)
