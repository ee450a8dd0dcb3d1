/*
 * Builds the app's dark ticket card out of optional composable slots. The parameter aliases are
 * merged into three ordered lists (top, main and bottom), and each list's slots are drawn one
 * after another in a Column, in parameter order. Passing two aliases for the same section
 * therefore shows both. Boolean flags then decide whether each section appears, whether the dashed
 * TearLine sits above the bottom section, the border colour, the background, and a dimming loading
 * overlay drawn over the whole card.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import org.dorvarel.ui.views.ComposeUtils

/**
 * The dark "ticket" card the app's dialogs and sheets are built on: a top section, a main
 * section and a bottom section, with a dashed tear line above the bottom section.
 *
 * Screens name the sections in several ways, all accepted here: top = header/topContent/
 * headerContent/titleLeading (+titleTrailing on the same row)/topText/top/scoreContent;
 * main = content/body/bodyContent/middleContent/labelContent/contentMain/text/middle/valueContent;
 * bottom = footer/footerSlot/actions/action/actionButton/bottomContent/bottom/buttons/stakeContent;
 * tear line = showDivider/isDivider/showSeparator/showFooterLine.
 */
@Composable
fun TicketDark(
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    isCollapsible: Boolean = false,
    showDivider: Boolean = true,
    topContent: (@Composable () -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    titleLeading: (@Composable () -> Unit)? = null,
    titleTrailing: (@Composable () -> Unit)? = null,
    topText: (@Composable () -> Unit)? = null,
    top: (@Composable () -> Unit)? = null,
    scoreContent: (@Composable () -> Unit)? = null,
    body: (@Composable () -> Unit)? = null,
    bodyContent: (@Composable () -> Unit)? = null,
    middleContent: (@Composable () -> Unit)? = null,
    labelContent: (@Composable () -> Unit)? = null,
    contentMain: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    middle: (@Composable () -> Unit)? = null,
    valueContent: (@Composable () -> Unit)? = null,
    footerSlot: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    actionButton: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    bottom: (@Composable () -> Unit)? = null,
    buttons: (@Composable () -> Unit)? = null,
    stakeContent: (@Composable () -> Unit)? = null,
    timerContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    isDivider: Boolean = true,
    showSeparator: Boolean = true,
    showFooterLine: Boolean = true,
    showFooter: Boolean = true,
    showTopContent: Boolean = true,
    showBottomContent: Boolean = true,
    showBorders: Boolean = true,
    showBackground: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    isLoading: Boolean = false,
    hasProgress: Boolean = false,
    hasOwnBottomPadding: Boolean = false,
    allowTicketExpand: Boolean = false,
) {
    // listOfNotNull keeps only the slots that were given, in this order. For example, with both
    // header and top set, header is drawn first and then top.
    val topSlots = listOfNotNull(header, topContent, headerContent, topText, top, scoreContent)
    val mainSlots = listOfNotNull(content, body, bodyContent, middleContent, labelContent, contentMain, text, middle, valueContent)
    val bottomSlots = listOfNotNull(footer, footerSlot, actions, action, actionButton, bottomContent, bottom, buttons, stakeContent)
    // Each alias defaults to true, so setting any one of them to false hides the tear line.
    val tearLine = showDivider && isDivider && showSeparator && showFooterLine
    val shape = RoundedCornerShape(16.dp)
    // Selection or highlight wins over showBorders: a selected ticket gets a gold border even when
    // showBorders is false. With no border wanted, the 1dp border is still applied but in a
    // transparent colour.
    val borderColor = when {
        isSelected || isHighlighted -> ComposeUtils.AppColorPalette.Gold.color
        showBorders -> ComposeUtils.AppColorPalette.ScreenBorder.color
        else -> Color.Transparent
    }

    Box(modifier = modifier) {
        // The card is clipped to the rounded shape, so children cannot draw past the corners.
        // contentPadding is applied inside the border. A 4dp bottom gap is added unless
        // hasOwnBottomPadding or allowTicketExpand is set, in which case the caller handles that
        // space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(if (showBackground) ComposeUtils.AppColorPalette.ScreenBackground.color else Color.Transparent, shape)
                .border(1.dp, borderColor, shape)
                .padding(contentPadding ?: PaddingValues(0.dp))
                .padding(bottom = if (hasOwnBottomPadding || allowTicketExpand) 0.dp else 4.dp),
        ) {
            // The top section needs showTopContent plus at least one top slot or title part.
            // titleLeading and titleTrailing share one row above the other top slots. Leading
            // takes the spare width through weight 1, which pushes trailing to the right end.
            if (showTopContent && (topSlots.isNotEmpty() || titleLeading != null || titleTrailing != null)) {
                if (titleLeading != null || titleTrailing != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(modifier = Modifier.weight(1f)) { titleLeading?.invoke() }
                        titleTrailing?.invoke()
                    }
                }
                topSlots.forEach { it() }
            }
            // timerContent ignores every flag and is drawn between the top and main sections
            // whenever it is given.
            timerContent?.invoke()
            if (!isCollapsible || mainSlots.isNotEmpty()) {
                mainSlots.forEach { it() }
            }
            // The bottom section needs showFooter, showBottomContent and at least one bottom slot.
            // The tear line is drawn only inside this branch, so a ticket with no bottom slots
            // never shows a line on its own.
            if (showFooter && showBottomContent && bottomSlots.isNotEmpty()) {
                if (tearLine) TearLine()
                bottomSlots.forEach { it() }
            }
        }
        // matchParentSize makes the overlay cover exactly the card's measured size without
        // changing it. It uses the same clip shape, so its 60% dim stays inside the rounded
        // corners. It is drawn after the Column, so it sits on top of the content.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(shape)
                    .background(ComposeUtils.AppColorPalette.ScreenBackground.color.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = ComposeUtils.AppColorPalette.Gold.color,
                )
            }
        }
    }
}

/** The dashed line where a ticket tears off. */
@Composable
private fun TearLine() {
    val color = ComposeUtils.AppColorPalette.GrayDark.color
    // The canvas is 1dp tall and the stroke width equals its height, so the line fills it. The
    // horizontal padding insets the dashes 12dp from the card edges. The 8-on, 6-off dash
    // intervals are in pixels, not dp, so dash length varies with screen density.
    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 12.dp)) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f)),
        )
    }
}
