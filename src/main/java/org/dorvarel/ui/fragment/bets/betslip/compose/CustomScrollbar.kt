package org.dorvarel.ui.fragment.bets.betslip.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import org.dorvarel.ui.views.ComposeUtils

/**
 * A thin scrollbar for a lazy list: a rounded track with a gold thumb sized and placed after the
 * visible part of the list. Nothing is drawn while the whole list fits.
 */
@Composable
fun CustomScrollbar(
    scrollableState: LazyListState,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        val info = scrollableState.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo
        if (total == 0 || visible.isEmpty() || visible.size >= total) return@Canvas
        val radius = CornerRadius(size.width / 2, size.width / 2)
        drawRoundRect(color = ComposeUtils.AppColorPalette.GrayDark.color, cornerRadius = radius)
        val thumbHeight = (size.height * visible.size / total).coerceAtLeast(size.width * 2)
        val first = scrollableState.firstVisibleItemIndex
        val maxFirst = (total - visible.size).coerceAtLeast(1)
        val top = (size.height - thumbHeight) * (first.toFloat() / maxFirst).coerceIn(0f, 1f)
        drawRoundRect(
            color = ComposeUtils.AppColorPalette.Gold.color,
            topLeft = Offset(0f, top),
            size = Size(size.width, thumbHeight),
            cornerRadius = radius,
        )
    }
}
