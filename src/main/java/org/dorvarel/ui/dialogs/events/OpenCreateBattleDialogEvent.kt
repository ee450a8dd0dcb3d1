/*
 * Immutable payload holding an optional user id and follower photo URL, both defaulting to null.
 */
package org.dorvarel.ui.dialogs.events

data class OpenCreateBattleDialogEvent(
    val userId: Long? = null,
    val followerPhotoUrl: String? = null
)
