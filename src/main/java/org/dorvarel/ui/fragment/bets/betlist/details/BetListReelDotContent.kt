/*
 * Draws one dot of the pager's reel indicator as a 12dp circle, since the 100dp corner radius
 * exceeds half the size. The current page's dot is gold. Other dots are dark gray, drawn at 0.3
 * alpha when they sit at the first or last visible position and fully opaque otherwise.
 * `firstVisible` and `lastVisible` are read inside `invoke`, so dots recompose as the visible
 * range scrolls. A `null` bound never equals an index, so it fades nothing.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

internal class BetListReelDotContent(
    private val currentPage: Int,
    private val firstVisible: State<Int?>,
    private val lastVisible: State<Int?>,
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Dots at the edges of the visible range are faded out
        val orderAlpha = if (index == firstVisible.value || index == lastVisible.value) {
            // The current page's dot ignores this value, so it stays fully gold even at an edge.
            0.3f
        } else {
            1f
        }

        Box(
            modifier = Modifier
                .size(12.dp)
                .background(
                    color = if (index == currentPage) AppColorPalette.Gold.color
                    else AppColorPalette.GrayDark.color.copy(alpha = orderAlpha),
                    shape = RoundedCornerShape(100.dp),
                ),
        )
    }
}
