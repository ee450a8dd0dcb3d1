package org.dorvarel.ui.dialogs.events

/**
 * Carries one sport id plus an optional user id defaulting to null.
 */
data class BattleSportSelectedEvent(
    val sportId: Int,
    val userId: Long? = null,
)
