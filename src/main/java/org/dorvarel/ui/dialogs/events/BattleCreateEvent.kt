package org.dorvarel.ui.dialogs.events

/**
 * Selected bet ids form a Set, so duplicates collapse; battleId and userId default to null.
 */
data class BattleCreateEvent(
    val selectedBetIds: Set<Long>,
    val matchId: Long,
    val battleId: Long? = null,
    val userId: Long? = null,
)
