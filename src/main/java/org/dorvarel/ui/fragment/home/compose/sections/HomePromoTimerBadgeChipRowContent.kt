/*
 * Supplies a chip's row body as a reusable lambda object: a clock icon sized to iconWidth, then an
 * auto-resizing text area capped at maxTextAreaWidth and measured against measureTexts. The text
 * area hands the text size it picks to HomePromoTimerBadgeChipTextContent, which calls content
 * with that size and the fixed width.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import org.dorvarel.R

/**
 * Row lambda holding a clock icon and a fixed-width auto-resize text area.
 */
internal class HomePromoTimerBadgeChipRowContent(
    private val iconWidth: Dp,
    private val measureTexts: List<String>,
    private val maxTextAreaWidth: Dp,
    private val content: @Composable (Dp, TextUnit) -> Unit,
) : @Composable RowScope.() -> Unit {
    /**
     * Extends RowScope, so it can only be invoked as the content of a Row.
     */
    @Composable
    override fun RowScope.invoke() {
        Image(
            painter = painterResource(id = R.drawable.ic_clock),
            contentDescription = null,
            modifier = Modifier.size(iconWidth),
        )
        HomePromoBadgeAutoResizeTextArea(
            measureTexts = measureTexts,
            maxTextWidthDp = maxTextAreaWidth,
            content = HomePromoTimerBadgeChipTextContent(
                content = content,
                maxTextAreaWidth = maxTextAreaWidth,
            ),
        )
    }
}
