/*
 * Animates an Animatable float to 1f over a fixed 520 ms tween with FastOutSlowInEasing.
 */
package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * The tween starts from the current value and never passes 1f; if the value is already 1f, nothing
 * visibly changes.
 */
internal suspend fun Animatable<Float, AnimationVector1D>.animateSlideProgress() {
    animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 520,
            easing = FastOutSlowInEasing,
        ),
    )
}
