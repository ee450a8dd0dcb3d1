/*
 * Immutable payload holding one required user id; equality compares only that id.
 */
package org.dorvarel.ui.dialogs.events

data class OpenFollowersDialogForBattleEvent(val userId: Long)
