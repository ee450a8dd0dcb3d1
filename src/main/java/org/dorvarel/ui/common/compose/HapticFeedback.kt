package org.dorvarel.ui.common.compose

import android.view.HapticFeedbackConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/** Returns a function that plays the given haptic on the current view. */
@Composable
fun rememberHapticFeedback(): (HapticFeedbackType) -> Unit {
    val view = LocalView.current
    return remember(view) {
        { type -> view.performHapticFeedback(type.toViewConstant()) }
    }
}

private fun HapticFeedbackType.toViewConstant(): Int = when (this) {
    HapticFeedbackType.LightTap, HapticFeedbackType.Selection, HapticFeedbackType.BetSelect,
    HapticFeedbackType.SpinStop -> HapticFeedbackConstants.KEYBOARD_TAP
    HapticFeedbackType.Confirm, HapticFeedbackType.PlaceBetSuccess, HapticFeedbackType.Win,
    HapticFeedbackType.Notification -> HapticFeedbackConstants.VIRTUAL_KEY
    HapticFeedbackType.Reject, HapticFeedbackType.Heavy, HapticFeedbackType.Loss ->
        HapticFeedbackConstants.LONG_PRESS
}

/** Which haptic an outcome plays. */
object HapticFeedbackEffect {
    /** "Won" and "Lost" have a haptic; any other result has none. */
    fun forFlashBetResult(result: String): HapticFeedbackType? = when (result) {
        "Won" -> HapticFeedbackType.Win
        "Lost" -> HapticFeedbackType.Loss
        else -> null
    }
}
