/*
 * Immutable holder of three on/off settings, each defaulting to true when omitted.
 */
package org.dorvarel.ui.dialogs.compose

data class AppExperienceSettingsState(
    val visualEffectsEnabled: Boolean = true,
    val hapticFeedbackEnabled: Boolean = true,
    val inAppMessagesEnabled: Boolean = true,
)
