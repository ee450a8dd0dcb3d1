/*
 * Names eleven haptic feedback kinds as plain constants with no attached behavior.
 */
package org.dorvarel.ui.common.compose

enum class HapticFeedbackType {
    LightTap,
    Selection,
    BetSelect,
    Confirm,
    PlaceBetSuccess,
    Reject,
    Heavy,
    Win,
    Loss,
    Notification,
    SpinStop
}
