package org.dorvarel.ui.fragment.home.compose.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Forwards the resolved text size to [content] together with the fixed text area width.
 */
internal class HomePromoTimerBadgeChipTextContent(
    private val content: @Composable (Dp, TextUnit) -> Unit,
    private val maxTextAreaWidth: Dp,
) : @Composable (TextUnit) -> Unit {
    /**
     * The width is fixed when this is built. Only the text size changes from one call to the next.
     */
    @Composable
    override fun invoke(textSize: TextUnit) {
        content(maxTextAreaWidth, textSize)
    }
}
