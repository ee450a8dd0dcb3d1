/*
 * Carries only a sport id plus an optional user id, null by default.
 */
package org.dorvarel.ui.dialogs.events

data class BattleBackToLeaguesEvent(
    val sportId: Int,
    val userId: Long? = null,
)
