/*
 * Draws a circular countdown badge: a faint full-circle track, a coloured arc whose length follows
 * progress, and the remaining time as text in the centre. The critical flag switches the ring to
 * the palette's Red entry and the label to CritLabelColor, and it makes an infinite transition
 * pulse the whole badge through a graphics-layer scale. The arc and the text are driven
 * independently, by progress and secondsLeft.
 */
package org.dorvarel.ui.fragment.home.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils
import kotlin.ranges.coerceIn

private val DefaultRingSize = 44.dp
/**
 * One width is used for both the track and the progress arc, and also to inset them inside the
 * canvas.
 */
private val RingStroke = 3.dp
private val TrackColor = Color.White.copy(alpha = 0.13f)
private val CritLabelColor = Color(0xFFFF6B6B)

@Composable
fun HomeVideoRewardCountdownRing(
    secondsLeft: Long,
    progress: Float,
    critical: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    goldLabel: Boolean = false,
    ringSize: Dp = DefaultRingSize,
    fontSize: TextUnit = 11.sp
) {
    val ringColor = if (critical) {
        ComposeUtils.AppColorPalette.Red.color
    } else {
        ComposeUtils.AppColorPalette.Gold.color
    }
    // Critical wins over goldLabel, which wins over white, so critical=true with goldLabel=true
    // still uses CritLabelColor.
    val labelColor = when {
        critical -> CritLabelColor
        goldLabel -> ComposeUtils.AppColorPalette.Gold.color
        else -> ComposeUtils.AppColorPalette.White.color
    }
    // The 700 ms reversing tween makes one full grow-and-shrink cycle take 1.4 s.
    val infinite = rememberInfiniteTransition(label = "home_claim_ring")
    // Pulses only in the critical state; otherwise the scale stays at 1.
    val scale by infinite.animateFloat(
        initialValue = 1f,
        targetValue = if (critical) 1.04f else 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700),
            repeatMode = RepeatMode.Reverse
        ),
        label = "home_claim_ring_scale"
    )
    val timeText = HomeCountdownFormat.formatMmSs(secondsLeft)

    Box(
        modifier = modifier
            .size(ringSize)
            .graphicsLayer {
                // Scaling in the graphics layer changes only drawing, so the pulse never changes
                // the measured size or moves neighbouring layout.
                scaleX = scale
                scaleY = scale
            }
            .semantics(mergeDescendants = true) {
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokePx = RingStroke.toPx()
            // A stroke is centred on its path, so the arc is shrunk by one stroke width and offset
            // by half of it. With 44 px and a 3 px stroke, this gives a 41 px arc at (1.5, 1.5),
            // and the stroke spans exactly 0 to 44.
            val diameter = size.minDimension - strokePx
            val tl = Offset(strokePx / 2f, strokePx / 2f)
            val arcSize = Size(diameter, diameter)
            drawArc(
                color = TrackColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = tl,
                size = arcSize,
                style = Stroke(width = strokePx, cap = StrokeCap.Round)
            )
            // A start angle of -90 is twelve o'clock and sweeps go clockwise, so 0.25 draws to
            // three o'clock and 1.7 clamps to a full circle.
            val clamped = progress.coerceIn(0f, 1f)
            val sweep = clamped * 360f
            // At zero progress or below, only the track is drawn.
            if (sweep > 0f) {
                drawArc(
                    color = ringColor,
                    startAngle = -90f,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = tl,
                    size = arcSize,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
            }
        }
        // Declared after the Canvas, the text draws on top of the ring, centred by the Box's
        // contentAlignment.
        Text(
            text = timeText,
            maxLines = 1,
            style = TextStyle(
                color = labelColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
        )
    }
}
