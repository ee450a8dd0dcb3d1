/*
 * Builds the paper-slip look for a bet's details in Compose: a textured torn-paper surface with
 * notches cut into both sides, a dashed divider, and a dark rounded tray for actions. The surface
 * decodes three bitmaps and paints them in a fixed order inside drawWithContent: sheet, grain,
 * sheen, the children, the fiber strip, then the notches. The surface and the divider can pass
 * their layout coordinates back to the caller through onPositioned.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.dorvarel.R

/**
 * The divider colour is used only by PaperDashedRule, and the two tray colours only by
 * PaperActionTray.
 */
private val PaperSlipDivider = Color(0xFFC9C3B6)
private val PaperSlipTray = Color(0xFF171C23)
private val PaperSlipTrayBorder = Color(0xFF343B45)

/** Torn-paper slip: a stretched paper sheet, a tiled grain, a light sheen gradient and
 *  a fiber strip along the bottom edge, all clipped to [TornPaperShape] with a drop
 *  shadow. [holeY] cuts a notch ON BOTH SIDES at that height (46% of the height when NaN). */
@Composable
internal fun PaperSlipSurface(
    modifier: Modifier = Modifier,
    holeY: Float = Float.NaN,
    contentPadding: PaddingValues = PaddingValues(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 20.dp),
    onPositioned: (LayoutCoordinates) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Keying remember on the context decodes each bitmap once per context rather than on every
    // recomposition, and decodes it again if LocalContext changes.
    val paperGrain = remember(context) {
        BitmapFactory.decodeResource(context.resources, R.drawable.paper_grain)
            .asImageBitmap()
    }
    val paperSurface = remember(context) {
        BitmapFactory.decodeResource(context.resources, R.drawable.paper_surface)
            .asImageBitmap()
    }
    val paperFibers = remember(context) {
        BitmapFactory.decodeResource(context.resources, R.drawable.paper_fibers)
            .asImageBitmap()
    }
    Column(
        modifier = modifier
            .shadow(14.dp, TornPaperShape, clip = false)
            // Offscreen layer so the BlendMode.Clear notches punch through to transparency.
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .clip(TornPaperShape)
            .background(paperIvory)
            .drawWithContent {
                // Paper sheet stretched to the slip size.
                drawImage(paperSurface,
                    dstSize = IntSize(size.width.toInt().coerceAtLeast(1), size.height.toInt().coerceAtLeast(1)),
                    filterQuality = FilterQuality.Low)
                // Grain tiled in fixed 180dp squares, row by row.
                val tile = 180.dp.toPx().toInt().coerceAtLeast(1)
                // Tiles start at 0 and step by tile until they pass the edge, so the last tile in
                // each row and column overhangs and is trimmed by the clip. For example, with tile
                // 360 and width 700, tiles start at x 0 and 360. The coerceAtLeast(1) keeps the
                // step above zero so these loops always end.
                var ty = 0
                while (ty < size.height) {
                    var tx = 0
                    while (tx < size.width) {
                        drawImage(paperGrain, dstOffset = IntOffset(tx, ty),
                            dstSize = IntSize(tile, tile), filterQuality = FilterQuality.Low)
                        tx += tile
                    }
                    ty += tile
                }
                // Light sheen gradient over the textured sheet.
                drawRect(brush = Brush.linearGradient(colors = listOf(
                    Color.White.copy(alpha = 0.33f),
                    Color.Transparent,
                    Color(0xFFCFB88C).copy(alpha = 0.09f),
                    Color.White.copy(alpha = 0.27f))))
                // Children are drawn above the texture layers but below the fiber strip. The
                // default 20dp bottom padding equals the strip height, so content normally sits
                // just above the strip.
                drawContent()
                // Fiber strip along the bottom edge, drawn over the content.
                val pillH = 20.dp.toPx().toInt().coerceAtLeast(1)
                // The strip's top is the height minus pillH, truncated to whole pixels, and its
                // width is stretched to the full slip width.
                drawImage(paperFibers,
                    dstOffset = IntOffset(0, (size.height - pillH).toInt()),
                    dstSize = IntSize(size.width.toInt().coerceAtLeast(1), pillH),
                    filterQuality = FilterQuality.Low)
                // holeY is in pixels, measured from the top of the clipped slip including its
                // padding, because drawWithContent comes before padding in the chain. For a
                // 300px-tall slip with NaN, y is 138.
                val notchR = 10.dp.toPx()
                val y = if (holeY.isNaN()) size.height * 0.46f else holeY
                // Each circle is centred on an edge (x 0 or x width), so only half of it falls
                // inside the slip and it bites a half-disc of radius notchR. With BlendMode.Clear
                // the colour is ignored.
                drawCircle(Color.Black, notchR, Offset(0f, y), blendMode = BlendMode.Clear)
                drawCircle(Color.Black, notchR, Offset(size.width, y), blendMode = BlendMode.Clear)
            }
            .onGloballyPositioned(onPositioned)
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) { content() }
}

/**
 * A full-width, 1dp-tall canvas with a 2px dashed line centred on its top edge. The dash of 10 on
 * and 8 off is in pixels, not dp. The position callback is attached only when one is given.
 */
@Composable
internal fun PaperDashedRule(
    modifier: Modifier = Modifier,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .then(if (onPositioned != null) Modifier.onGloballyPositioned(onPositioned) else Modifier),
    ) {
        drawLine(
            color = PaperSlipDivider,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f)),
        )
    }
}

/**
 * The top padding comes before clip and background, so it acts as outer spacing. The border reuses
 * the 16dp shape, and the inner padding comes after it. Children are centred horizontally.
 */
@Composable
internal fun PaperActionTray(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(PaperSlipTray)
            .border(1.dp, PaperSlipTrayBorder, RoundedCornerShape(16.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}
