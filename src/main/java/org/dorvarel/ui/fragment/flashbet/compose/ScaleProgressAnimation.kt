/*
 * Springs an Animatable float to 1f with a bouncy spring, for a scale effect.
 */
package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/**
 * A damping ratio of 0.5 is below 1, so the value overshoots 1f and settles back; the call
 * suspends until it comes to rest.
 */
internal suspend fun Animatable<Float, AnimationVector1D>.animateScaleProgress() {
    animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 400f,
        ),
    )
}
