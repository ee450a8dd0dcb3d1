package org.dorvarel.ui.dialogs.events

/**
 * Posted when a user is picked in the followers dialog (or the user search) to receive a private
 * league invite.
 */
data class FollowerSelectedForPrivateLeagueInviteEvent(
    val followerId: Long,
    val followerName: String
)
