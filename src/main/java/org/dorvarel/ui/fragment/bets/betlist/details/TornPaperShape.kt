/*
 * Builds a clip shape whose top and bottom follow fixed jagged lines, with straight sides between
 * them. Both point tables use a design space 420 units wide and are scaled to the actual width.
 * Top y values scale into a 6 dp band at the top edge, and bottom y values scale into a 20 dp band
 * that sits against the bottom edge. The path runs left to right across the top, then right to
 * left across the bottom. Closing the path draws the left side.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A clip [Shape] with hand-torn top and bottom edges.
 */
object TornPaperShape : Shape {
    // Tear points as x, y pairs: x spans 0..420 of the width, y spans the tear height (6 top, 20 bottom).
    private val top = floatArrayOf(
        0f, 3f, 10f, 2f, 16f, 3f, 25f, 1f, 36f, 2f, 42f, 0f, 55f, 2f, 68f, 1f, 78f, 3f, 90f, 2f,
        105f, 1f, 118f, 2f, 132f, 0f, 145f, 2f, 160f, 1f, 174f, 3f, 187f, 2f, 202f, 1f, 218f, 2f,
        233f, 0f, 247f, 2f, 261f, 1f, 276f, 3f, 290f, 1f, 305f, 2f, 319f, 0f, 335f, 2f, 348f, 1f,
        362f, 3f, 375f, 1f, 390f, 2f, 405f, 0f, 420f, 2f,
    )
    /**
     * The x values run from 420 down to 0. This lets the path go from the top's right end down the
     * right side and back along the bottom.
     */
    private val bottom = floatArrayOf(
        420f, 11f, 414f, 10f, 409f, 12f, 404f, 13f, 399f, 9f, 394f, 10f, 389f, 8f, 384f, 12f, 379f, 11f,
        374f, 15f, 369f, 14f, 365f, 17f, 360f, 18f, 356f, 13f, 351f, 14f, 347f, 10f, 342f, 11f, 337f, 9f,
        332f, 13f, 328f, 12f, 324f, 15f, 319f, 16f, 314f, 13f, 309f, 14f, 304f, 10f, 299f, 11f, 294f, 9f,
        290f, 13f, 285f, 12f, 281f, 17f, 276f, 16f, 271f, 18f, 267f, 14f, 262f, 15f, 258f, 10f, 253f, 11f,
        249f, 8f, 245f, 10f, 240f, 9f, 235f, 13f, 230f, 12f, 225f, 16f, 221f, 15f, 217f, 17f, 213f, 13f,
        208f, 14f, 203f, 10f, 198f, 9f, 194f, 12f, 189f, 11f, 184f, 15f, 179f, 14f, 174f, 16f, 169f, 13f,
        164f, 14f, 160f, 10f, 157f, 11f, 153f, 9f, 148f, 12f, 144f, 11f, 140f, 15f, 135f, 14f, 131f, 18f,
        127f, 19f, 123f, 15f, 119f, 16f, 114f, 12f, 110f, 13f, 105f, 11f, 100f, 15f, 97f, 14f, 93f, 17f,
        88f, 16f, 84f, 11f, 80f, 12f, 77f, 9f, 72f, 8f, 69f, 12f, 65f, 11f, 61f, 14f, 56f, 13f,
        53f, 16f, 49f, 17f, 45f, 13f, 42f, 14f, 38f, 10f, 35f, 12f, 31f, 11f, 27f, 15f, 24f, 14f,
        20f, 16f, 17f, 12f, 13f, 13f, 8f, 9f, 5f, 10f, 0f, 8f,
    )

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val topH = 6.dp.to(density)
        val bottomH = 20.dp.to(density)
        val w = size.width
        val h = size.height

        val path = Path()
        // Example: with a 840 px width, the top point (10, 2) maps to x 20 and y one third of
        // topH.
        path.moveTo(top[0] / 420f * w, top[1] / 6f * topH)
        var i = 2
        while (i < top.size) {
            path.lineTo(top[i] / 420f * w, top[i + 1] / 6f * topH)
            i += 2
        }
        i = 0
        while (i < bottom.size) {
            // Example: at density 3, bottomH is 60 px. The point (420, 11) then maps to x w and y
            // h - 60 + 33.
            path.lineTo(bottom[i] / 420f * w, h - bottomH + bottom[i + 1] / 20f * bottomH)
            i += 2
        }
        path.close()
        return Outline.Generic(path)
    }

    /**
     * Converts a Dp to pixels with the density given to createOutline, so the tear bands keep
     * their size across screens.
     */
    private fun Dp.to(density: Density) = with(density) { this@to.toPx() }
}
