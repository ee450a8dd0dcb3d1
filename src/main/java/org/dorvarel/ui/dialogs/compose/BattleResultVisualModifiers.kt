/*
 * Both modifiers draw behind their content with drawBehind, reading LocalDensity inside composed
 * so the Dp parameters become pixels during composition. Each draw pass returns early when the
 * given color has zero or negative alpha, and every layer it paints uses a fraction of that alpha.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * Мягкая тень под эмблемой: овал внизу и несколько полупрозрачных кругов.
 * При нулевой прозрачности [shadowColor] ничего не рисуется.
 */
fun Modifier.battleEmblemDropShadow(
    shadowColor: Color,
    offsetY: Dp = 10.dp,
    blurSpread: Dp = 18.dp
): Modifier = composed {
    val density = LocalDensity.current
    val blurSpreadPx = with(density) { blurSpread.toPx() }
    val offsetYPx = with(density) { offsetY.toPx() }
    drawBehind {
        val effectiveAlpha = shadowColor.alpha
        if (effectiveAlpha <= 0f) return@drawBehind

        // Мягкая «тень иконки» внизу, не обводит квадрат целиком
        val ovalTop = size.height * 0.62f + offsetYPx
        drawOval(
            color = shadowColor.copy(alpha = effectiveAlpha * 0.35f),
            topLeft = Offset(size.width * 0.18f, ovalTop),
            size = Size(size.width * 0.64f, size.height * 0.12f + blurSpreadPx * 0.2f)
        )
        val steps = 4
        // Four circles fade as 0.24/(idx+1) of the base alpha (0.24, 0.12, 0.08, 0.06) while the
        // radius grows by a quarter of blurSpread each step; for a 100×80 px box and an 18 px
        // spread the radii are 16, 20.5, 25 and 29.5.
        repeat(steps) { idx ->
            val alpha = effectiveAlpha * (0.24f / (idx + 1))
            val radius = min(size.width, size.height) * 0.2f + idx * (blurSpreadPx / steps)
            drawCircle(
                color = shadowColor.copy(alpha = alpha),
                radius = radius,
                center = Offset(size.width / 2f, size.height * 0.54f + offsetYPx)
            )
        }
    }
}

/**
 * Fills the whole card with a rounded-corner radial gradient centered near the top edge, fading
 * from 45% to 12% of the glow alpha and then to transparent.
 */
fun Modifier.battleCardInnerGlow(
    glowColor: Color,
    cornerRadius: Dp = 12.dp
): Modifier = composed {
    val density = LocalDensity.current
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    drawBehind {
        if (glowColor.alpha <= 0f) return@drawBehind
        // With a radius of 0.85 of the longer side, a 100 px square's bottom corners (about 105 px
        // from the center) lie past the transparent stop.
        val brush = Brush.radialGradient(
            colors = listOf(
                glowColor.copy(alpha = glowColor.alpha * 0.45f),
                glowColor.copy(alpha = glowColor.alpha * 0.12f),
                Color.Transparent
            ),
            center = Offset(size.width / 2f, size.height * 0.08f),
            radius = max(size.width, size.height) * 0.85f
        )
        drawRoundRect(
            brush = brush,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        )
    }
}
