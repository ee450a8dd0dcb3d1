/*
 * Carries match, league and sport ids; userId stays null unless passed.
 */
package org.dorvarel.ui.dialogs.events

data class BattleBackToBetsEvent(
    val matchId: Long,
    val leagueId: Int,
    val sportId: Int,
    val userId: Long? = null,
)
