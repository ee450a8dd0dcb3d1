package org.dorvarel.ui.dialogs.events

/**
 * The challenge id is nullable but has no default, so every caller must pass it explicitly.
 */
data class ChallengeAcceptedOrCreatedEvent(val challengeId: Long?)
