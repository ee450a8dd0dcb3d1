/*
 * Draws a sheet header: a small gray handle centered over a row that holds an optional left
 * button, an optional star, an optional spinner and the close button at the right end. Many
 * alternative callback and flag parameters are folded into one close action, one left action and
 * one left label before anything is drawn. Both buttons go through RoundButton, which draws a 32dp
 * circle with a text glyph and a click animation.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils

/**
 * The buttons above a sheet or dialog: a drag handle in the middle, an optional action on the
 * left (back, info, share, settings...) and the close button on the right.
 *
 * Screens name the clicks in several ways, all accepted: close = onDismiss/onClose/onCloseClick/
 * onCloseAction/onDismissRequest/dismiss/onClickBack/onBackClick; left = onInfoClick/
 * onShareClick/onSettingsClick/onUsefulClick/onCounterClick.
 */
@Composable
fun TopActionButtons(
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    onCloseAction: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    dismiss: (() -> Unit)? = null,
    onClickBack: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null,
    onUsefulClick: (() -> Unit)? = null,
    onCounterClick: (() -> Unit)? = null,
    showShareButton: Boolean = false,
    showShare: Boolean = false,
    showInfoButton: Boolean = false,
    showInfo: Boolean = false,
    showCounter: Boolean = false,
    showBack: Boolean = false,
    showPreview: Boolean = false,
    showRight: Boolean = true,
    showClose: Boolean = true,
    showCloseButton: Boolean = true,
    isFavoriteVisible: Boolean = false,
    isRefreshing: Boolean = false,
    isDark: Boolean = false,
    enabled: Boolean = true,
    test: Boolean = false,
) {
    // The first non-null callback in this order wins. When every one is null, the fallback is an
    // empty lambda, so the close button is still drawn but does nothing.
    val close = onDismiss ?: onClose ?: onCloseClick ?: onCloseAction ?: onDismissRequest ?: dismiss
        ?: onClickBack ?: onBackClick ?: {}
    // The left action is chosen separately from the label. For example, showInfo true with only
    // onShareClick set shows "i", and tapping it calls onShareClick.
    val leftAction = onInfoClick ?: onShareClick ?: onSettingsClick ?: onUsefulClick ?: onCounterClick
    // When several flags are set, the label is chosen in this priority: share, then info, then
    // counter, then back or preview.
    val leftLabel = when {
        showShareButton || showShare -> "\u21AA"
        showInfoButton || showInfo -> "i"
        showCounter -> "#"
        showBack || showPreview -> "\u2190"
        else -> null
    }
    // isDark picks the screen background color for the buttons, and any other case picks the dark
    // gray.
    val buttonColor = if (isDark) ComposeUtils.AppColorPalette.ScreenBackground.color else ComposeUtils.AppColorPalette.GrayDark.color

    // The handle and the row are stacked in the same Box. The handle is aligned to the top center
    // and overlaps the row instead of sitting above it.
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(36.dp)
                .height(4.dp)
                .background(ComposeUtils.AppColorPalette.Gray.color, RoundedCornerShape(2.dp)),
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The left button needs both a label flag and a callback. Either one alone draws
            // nothing.
            if (leftLabel != null && leftAction != null) {
                // enabled only affects this left button.
                RoundButton(leftLabel, buttonColor, enabled, leftAction)
            }
            if (isFavoriteVisible) {
                Spacer(Modifier.width(8.dp))
                Text(text = "\u2605", color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 18.sp)
            }
            // The weighted spacer takes up the remaining width, which pushes the spinner and the
            // close button to the right edge.
            Spacer(Modifier.weight(1f))
            if (isRefreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    strokeWidth = 2.dp,
                )
                Spacer(Modifier.width(8.dp))
            }
            // All three flags must be true to show the close button, so setting any one of them to
            // false hides it.
            if (showRight && showClose && showCloseButton) {
                // The close button is always passed enabled = true, so the enabled parameter never
                // blocks closing.
                RoundButton("\u2715", buttonColor, true, close)
            }
        }
    }
}

@Composable
private fun RoundButton(label: String, background: Color, enabled: Boolean, onClick: () -> Unit) {
    // The circle background is applied before clickAnimation in the modifier chain, so the
    // clickable area is the same 32dp circle.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(background, CircleShape)
            .clickAnimation(onClick = onClick, enabled = enabled),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = label, color = ComposeUtils.AppColorPalette.White.color, fontSize = 14.sp)
    }
}
