/*
 * Immutable value with match, league and sport ids; userId defaults to null.
 */
package org.dorvarel.ui.dialogs.events

data class BattleBackToBetSelectionEvent(
    val matchId: Long,
    val leagueId: Int,
    val sportId: Int,
    val userId: Long? = null,
)
