/*
 * Compose building blocks for buttons: a pill-shaped tab, a match bet button with count badges,
 * and a favourite star. Each reads only its parameters and reports taps through its callback,
 * using the clickAnimation modifier for the press effect; colours and the font come from
 * ComposeUtils. The bet button layers its badges over its row inside one Box and fades everything,
 * badges included, when disabled.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/** A tab of a tab row: gold underline-free pill when selected, gray text otherwise. */
@Composable
fun BetsTabButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    isSelected: Boolean,
    fontSize: TextUnit = 14.sp,
    paddingHorizontal: Dp = 12.dp,
    singleLine: Boolean = false,
    fillWidth: Boolean = false,
) {
    // A 100 dp corner radius is more than half of any usual button height, so the ends come out
    // fully round.
    val shape = RoundedCornerShape(100.dp)
    // fillWidth adds fillMaxWidth ahead of the background, so the coloured pill spans the whole
    // width and not just the text; padding comes last so it sits inside the clickable pill.
    Box(
        modifier = modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .background(
                if (isSelected) ComposeUtils.AppColorPalette.Gold.color else ComposeUtils.AppColorPalette.GrayDark.color,
                shape,
            )
            .clickAnimation(onClick = onClick)
            .padding(horizontal = paddingHorizontal, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = if (isSelected) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.GrayLight.color,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ComposeUtils.sfProFontFamily(),
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A bet button of a match: the bet's name, optionally its odds at the end, and small count
 * badges (top, bottom, extra). Selected = gold; disabled or locked = faded.
 */
@Composable
fun CommonButtonMatchBet(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    text: String,
    containsSymbol: Boolean = false,
    isEndText: Boolean = false,
    endText: String = "",
    topBadgeNumber: Int? = null,
    isActive: Boolean = true,
    extraBadgeNumber: Int? = null,
    isEnable: Boolean = true,
    onButtonClick: (() -> Unit)? = null,
    isHighlighted: Boolean = false,
    bottomBadgeNumber: Int? = null,
    isDisabled: Boolean = false,
    isEnabled: Boolean = true,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null,
    compactMatchChrome: Boolean = false,
    backgroundColor: Color? = null,
) {
    // All four flags must agree for the button to be on: isActive = false with every other flag at
    // its default gives enabled = false, so the whole Box fades to 45% and clicks are ignored.
    val enabled = isEnable && isEnabled && isActive && !isDisabled
    val shape = RoundedCornerShape(if (compactMatchChrome) 6.dp else 10.dp)
    // Selection wins over a caller's backgroundColor, which in turn wins over the default bet
    // background.
    val background = when {
        isSelected -> ComposeUtils.AppColorPalette.Gold.color
        backgroundColor != null -> backgroundColor
        else -> ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
    }
    val textColor = if (isSelected) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.White.color
    // onButtonClick takes priority over onClick; with neither given, the button still animates but
    // does nothing.
    val click = onButtonClick ?: onClick ?: {}
    Box(modifier = modifier.alpha(if (!enabled) 0.45f else 1f)) {
        // The border is gold only when isHighlighted, independent of isSelected; when isClickable
        // is false no click modifier is added at all, so the row neither animates nor reacts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (isHighlighted) SolidColor(ComposeUtils.AppColorPalette.Gold.color)
                    else SolidColor(ComposeUtils.AppColorPalette.GrayUnselectedMatchButton.color),
                    shape,
                )
                .background(background, shape)
                .then(if (isClickable) Modifier.clickAnimation(onClick = click, enabled = enabled) else Modifier)
                .padding(horizontal = 10.dp, vertical = if (compactMatchChrome) 6.dp else 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width left after the end text; with containsSymbol
            // it is kept to one line, otherwise up to two.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 13.sp,
                maxLines = if (containsSymbol) 1 else 2,
                overflow = TextOverflow.Ellipsis,
                fontFamily = ComposeUtils.sfProFontFamily(),
            )
            // The odds need both isEndText and a non-empty endText, and they turn black on a
            // selected button and are gold otherwise.
            if (isEndText && endText.isNotEmpty()) {
                Spacer(Modifier.width(6.dp))
                Text(
                    text = endText,
                    color = if (isSelected) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                )
            }
        }
        // Badges are drawn after the Row, so they sit on top of it at their corners: top and
        // bottom on the end side, the extra badge at the top start. A null count draws no badge.
        topBadgeNumber?.let { Badge(it, Modifier.align(Alignment.TopEnd)) }
        bottomBadgeNumber?.let { Badge(it, Modifier.align(Alignment.BottomEnd)) }
        extraBadgeNumber?.let { Badge(it, Modifier.align(Alignment.TopStart)) }
    }
}

@Composable
private fun Badge(number: Int, modifier: Modifier) {
    // A red, circle-backed count in small bold white text; on a non-square size the shape becomes
    // a pill.
    Text(
        text = number.toString(),
        modifier = modifier
            .background(ComposeUtils.AppColorPalette.Red.color, CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = ComposeUtils.AppColorPalette.White.color,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** A star that toggles a favourite: filled in activeColor when set, outlined otherwise. */
@Composable
fun FavoriteStarButton(
    favorite: Boolean,
    onClick: () -> Unit,
    activeColor: Color = ComposeUtils.AppColorPalette.Gold.color,
    inactiveColor: Color = ComposeUtils.AppColorPalette.Gray.color,
) {
    // A fixed 32 dp touch box centres the star glyph, which favorite selects together with its
    // colour.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clickAnimation(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = if (favorite) "\u2605" else "\u2606",
            color = if (favorite) activeColor else inactiveColor,
            fontSize = 20.sp,
        )
    }
}
