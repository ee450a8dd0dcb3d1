/*
 * Immutable payload of a current user id, invite token and club name, all required.
 */
package org.dorvarel.ui.dialogs.events

data class OpenFollowersDialogForPrivateLeagueInviteEvent(
    val currentUserId: Long,
    val inviteToken: String,
    val clubName: String
)
