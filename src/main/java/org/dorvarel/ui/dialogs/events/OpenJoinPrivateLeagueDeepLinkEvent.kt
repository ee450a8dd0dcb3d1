/*
 * Immutable payload wrapping one invite token string; equal tokens make equal instances.
 */
package org.dorvarel.ui.dialogs.events

data class OpenJoinPrivateLeagueDeepLinkEvent(
    val inviteToken: String
)
