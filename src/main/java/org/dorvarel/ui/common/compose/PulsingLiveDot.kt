/*
 * Draws two animated "live" indicators: a modifier that makes a badge pulse, and a small dot that
 * sends out a fading ring. Each one remembers its own infinite transition and reads the animated
 * floats only inside graphicsLayer and draw lambdas. The values that use 1200 ms reverse tweens
 * stay in phase with each other. The 1500 ms restarting ring progress drifts against them.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.minDimension
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The fill and border use shape. The glow ring takes its corner radius from the height instead, so
 * it stays pill-shaped whatever shape is passed.
 */
@Composable
fun Modifier.pulsingLiveBadge(
    shape: RoundedCornerShape = RoundedCornerShape(100.dp),
): Modifier {
    val transition = rememberInfiniteTransition(label = "live_badge_pulse")
    // The value runs 0 to 1 and then jumps back to 0, so each glow ring grows outward and a new
    // one starts from the edge.
    val glowProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "live_badge_glow",
    )
    // fillAlpha, scale and strokeAlpha share one duration and mode, so the fill darkens, the badge
    // grows and the border sharpens together.
    val fillAlpha by transition.animateFloat(
        initialValue = 0.12f,
        targetValue = 0.34f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "live_badge_fill",
    )
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.045f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "live_badge_scale",
    )
    val strokeAlpha by transition.animateFloat(
        initialValue = 0.32f,
        targetValue = 0.78f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "live_badge_stroke",
    )

    return this
        .graphicsLayer {
            // The glow is drawn at negative offsets, outside the layout bounds. Turning clipping
            // off keeps it visible, and the scale applies to the glow as well.
            clip = false
            scaleX = scale
            scaleY = scale
        }
        .drawBehind {
            // Expanding outline that fades out as it grows beyond the badge bounds
            val glowWidth = 7.dp.toPx() * glowProgress
            drawRoundRect(
                color = LiveMatchAccent.dot.copy(alpha = 0.42f * (1f - glowProgress)),
                topLeft = Offset(-glowWidth, -glowWidth),
                size = Size(
                    width = size.width + glowWidth * 2f,
                    height = size.height + glowWidth * 2f,
                ),
                cornerRadius = CornerRadius(
                    x = size.height / 2f + glowWidth,
                    y = size.height / 2f + glowWidth,
                ),
                style = Stroke(width = 1.5.dp.toPx()),
            )
        }
        .background(LiveMatchAccent.dot.copy(alpha = fillAlpha), shape)
        .border(1.dp, LiveMatchAccent.dot.copy(alpha = strokeAlpha), shape)
}

@Composable
fun PulsingLiveDot(modifier: Modifier = Modifier, size: Dp = 8.dp) {
    val transition = rememberInfiniteTransition(label = "live_dot_pulse")
    val ringProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "live_dot_ring",
    )
    val coreAlpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.55f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_200),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "live_dot_core_alpha",
    )

    Box(
        modifier = modifier
            .size(size)
            .drawWithContent {
                // With the default 8 dp size the base radius is 4 dp. At ringProgress 1 it grows
                // to 4 × 2.8 = 11.2 dp, past the box, while the alpha falls from 0.55 to 0.
                val waveRadius = (this.size.minDimension / 2f) * (1f + ringProgress * 1.8f)
                drawCircle(
                    color = LiveMatchAccent.dot.copy(alpha = 0.55f * (1f - ringProgress)),
                    radius = waveRadius,
                )
                // The wave is drawn first so the core covers it. Because this modifier sits
                // outside graphicsLayer and clip, the wave is neither faded by coreAlpha nor
                // clipped to the circle.
                drawContent()
            }
            .graphicsLayer { alpha = coreAlpha }
            .clip(CircleShape)
            .background(LiveMatchAccent.dot),
    )
}
