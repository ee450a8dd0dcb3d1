/*
 * Modifiers that make any element clickable with a scale-down while pressed instead of a ripple;
 * all three public forms feed one private builder with a pressed scale of 0.94 or 0.98.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Clickable that shrinks a little while pressed; optionally plays a haptic on click. */
fun Modifier.clickAnimation(
    onClick: () -> Unit,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    haptic: HapticFeedbackType? = null,
): Modifier = pressAnimation(0.94f, enabled && isEnabled, haptic, onClick)

/** Same as the full form; takes the click as a trailing lambda. */
fun Modifier.clickAnimation(onClick: () -> Unit): Modifier = pressAnimation(0.94f, true, null, onClick)

/** A gentler press animation for rows and list items. */
fun Modifier.subtleClickAnimation(onClick: () -> Unit): Modifier = pressAnimation(0.98f, true, null, onClick)

/**
 * composed gives each use site its own remembered interaction source and animation state. The
 * target scale is pressedScale only while pressed and enabled: 0.94 shrinks the element by 6%, and
 * animateFloatAsState eases it back to 1 on release.
 */
private fun Modifier.pressAnimation(
    pressedScale: Float,
    enabled: Boolean,
    haptic: HapticFeedbackType?,
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed && enabled) pressedScale else 1f, label = "click_scale")
    val performHaptic = rememberHapticFeedback()
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
        ) {
            // The haptic, when a type was given, plays before onClick runs; a disabled clickable
            // calls neither.
            haptic?.let { performHaptic(it) }
            onClick()
        }
}
