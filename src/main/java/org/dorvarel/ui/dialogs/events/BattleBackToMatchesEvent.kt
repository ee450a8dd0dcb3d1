/*
 * Carries league and sport ids; userId may be omitted and stays null.
 */
package org.dorvarel.ui.dialogs.events

data class BattleBackToMatchesEvent(
    val leagueId: Int,
    val sportId: Int,
    val userId: Long? = null,
)
