package org.dorvarel.ui.dialogs.events

/**
 * Carries one match id plus an optional user id defaulting to null.
 */
data class BattleMatchSelectedEvent(
    val matchId: Long,
    val userId: Long? = null,
)
