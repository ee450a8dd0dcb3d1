/*
 * Holds only an optional user id, so it can be built with no arguments.
 */
package org.dorvarel.ui.dialogs.events

data class BattleBackToSportsEvent(
    val userId: Long? = null,
)
