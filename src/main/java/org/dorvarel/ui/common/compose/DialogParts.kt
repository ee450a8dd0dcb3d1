/*
 * Composables for option dialogs: a row of feature icons, a choice button with an optional icon,
 * second line and reward badge, a small gold badge, a video reward button, and a dialog frame on a
 * dark ticket. TicketOptionsDialog puts a caller's rows between its title and a Close button built
 * from DialogOptionButton, so the choices and Close share one look. Buttons take their press
 * effect from clickAnimation and go faded and unclickable when disabled.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

/** A row of a dialog's feature lines: icon and label each, side by side. */
@Composable
fun DialogFeatureRow(features: List<DialogFeature>, modifier: Modifier = Modifier) {
    // Each feature gets a weighted column of equal width, so labels line up under evenly spaced
    // icons however many features there are; an empty list draws an empty padded row.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        features.forEach { feature ->
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has no content description; a null iconTint draws it in its own
                // colours.
                Image(
                    painter = painterResource(feature.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    colorFilter = feature.iconTint?.let { ColorFilter.tint(it) },
                )
                Spacer(Modifier.size(6.dp))
                Text(
                    text = feature.text,
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                )
            }
        }
    }
}

/**
 * A dialog choice: optional icon, title and subtitle (or description), and an optional badge.
 * A video offer is drawn in gold; it is disabled while no ad can be shown.
 */
@Composable
fun DialogOptionButton(
    title: String,
    subtitle: String? = null,
    iconRes: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isVideoOffer: Boolean = false,
    description: String? = null,
    badgeText: String? = null,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    canShowAd: Boolean = true,
) {
    // A video offer is clickable only while canShowAd holds, in addition to both enabled flags:
    // isVideoOffer = true with canShowAd = false gives active = false, so the option fades to 50%
    // and ignores taps.
    val active = enabled && isEnabled && (!isVideoOffer || canShowAd)
    // A gold border and title mark either a video offer or a highlighted option.
    val gold = isVideoOffer || isHighlighted
    val shape = RoundedCornerShape(14.dp)
    Box(
        modifier = modifier
            .alpha(if (active) 1f else 0.5f)
            .border(
                1.dp,
                if (gold) ComposeUtils.AppBrushPalette.ButtonBorderGold.brush else ComposeUtils.AppBrushPalette.BorderGray.brush,
                shape,
            )
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush, shape)
            .clickAnimation(onClick = onClick, enabled = active)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without iconRes, neither the icon nor its spacer is drawn, so the text starts at the
            // padding.
            if (iconRes != null) {
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
                Spacer(Modifier.width(10.dp))
            }
            // fill = false lets the text column take only the width it needs, up to the space left
            // beside the icon and badge, rather than stretching.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    text = title,
                    color = if (gold) ComposeUtils.AppColorPalette.Gold.color else ComposeUtils.AppColorPalette.White.color,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                )
                // subtitle is preferred; description shows only when subtitle is null, and with
                // neither the title stands alone.
                val secondLine = subtitle ?: description
                if (secondLine != null) {
                    Text(
                        text = secondLine,
                        color = ComposeUtils.AppColorPalette.GrayLight.color,
                        fontSize = 12.sp,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    )
                }
            }
            // The badge sits after the text column, at the row's end.
            if (badgeText != null) {
                Spacer(Modifier.width(8.dp))
                DialogRewardBadge(text = badgeText)
            }
        }
    }
}

/** A small gold pill with a reward's text. */
@Composable
fun DialogRewardBadge(text: String) {
    // The 100 dp corners round the ends fully for any text length.
    Text(
        text = text,
        modifier = Modifier
            .background(ComposeUtils.AppColorPalette.Gold.color, RoundedCornerShape(100.dp))
            .padding(horizontal = 10.dp, vertical = 3.dp),
        color = ComposeUtils.AppColorPalette.Black.color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ComposeUtils.sfProFontFamily(),
    )
}

/** "Watch a video" button with the reward it pays; disabled while no ad is ready. */
@Composable
fun VideoRewardButton(
    isEnabled: Boolean,
    rewardAmount: Long,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(100.dp)
    // The gold border is drawn whether or not the button is enabled; only the alpha and
    // clickability follow isEnabled.
    Row(
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.45f)
            .border(1.dp, ComposeUtils.AppBrushPalette.ButtonBorderGold.brush, shape)
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush, shape)
            .clickAnimation(onClick = onClick, enabled = isEnabled)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "\u25B6",
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontSize = 14.sp,
        )
        Spacer(Modifier.width(8.dp))
        // The amount is shown with a leading plus sign: 50 becomes +50.
        Text(
            text = "+$rewardAmount",
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = ComposeUtils.sfProFontFamily(),
        )
    }
}

/** A dialog on a dark ticket: a gold title, the dialog's own rows, then a Close button. */
@Composable
fun TicketOptionsDialog(
    title: String,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // TicketDark supplies the frame; this dialog fills the width with 16 dp margins and 16 dp
    // inner padding.
    TicketDark(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = title,
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                // The caller's rows run in this Column's scope, so they get the same 12 dp spacing
                // and centring as the title and the Close button.
                content()
                // The Close button keeps every default, so it is always enabled, and it calls
                // onClose with no other action.
                DialogOptionButton(
                    title = stringResource(R.string.close),
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
    )
}
