/*
 * Draws the app's general-purpose button, first resolving its many alias parameters into one
 * label, one style, one enabled state, one click and one haptic. Style flags choose the background
 * and border brushes from ComposeUtils, and clicks go through clickAnimation. While loading, the
 * label is hidden but still measured and a spinner is drawn over it.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/**
 * The app's button. A primary (gold) button or a secondary (dark, gray-bordered) one; screens
 * name its text, state and click in several ways, all of which are accepted here:
 * text/title/mainText/buttonText; primary: selected/isPrimary/primary/isChecked/isSelected/
 * filled/isYellow/isActive/assaultStyle; enabled: enabled/isEnabled/isEnable/isValid and
 * !contentIsInactive; loading: isLoading/loading/showProgressBallBigBtn; click: onClick/onGoClick/
 * onSelectClick/onSingleClick/action/click/isWithClick. showVideoReward marks a button whose
 * action a video reward can pay for.
 */
@Composable
fun CommonButton(
    modifier: Modifier = Modifier,
    selected: Boolean? = null,
    text: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    title: String? = null,
    mainText: String? = null,
    buttonText: String? = null,
    isPrimary: Boolean? = null,
    primary: Boolean? = null,
    isChecked: Boolean? = null,
    isSelected: Boolean? = null,
    filled: Boolean? = null,
    isYellow: Boolean? = null,
    isActive: Boolean? = null,
    assaultStyle: Boolean? = null,
    isEnabled: Boolean = true,
    isEnable: Boolean = true,
    isValid: Boolean = true,
    contentIsInactive: Boolean = false,
    isLoading: Boolean = false,
    loading: Boolean = false,
    showProgressBallBigBtn: Boolean = false,
    onGoClick: (() -> Unit)? = null,
    onSelectClick: (() -> Unit)? = null,
    onSingleClick: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    click: (() -> Unit)? = null,
    isWithClick: (() -> Unit)? = null,
    isPaper: Boolean = false,
    isCompact: Boolean = false,
    isSmall: Boolean = false,
    contentVerticalPadding: Dp? = null,
    supportPrevCap: Boolean = false,
    supportGradientPrev: Boolean = false,
    includeStroke: Boolean = false,
    isAnalitics: Boolean = false,
    displayFullWidth: Boolean = false,
    fillWidth: Boolean = false,
    uppercase: Boolean = false,
    allCaps: Boolean = false,
    dangerColor: Boolean = false,
    hapticEnabled: Boolean = false,
    hapticType: HapticFeedbackType? = null,
    hapticFeedbackType: HapticFeedbackType? = null,
    showVideoReward: Boolean = false,
) {
    // Aliases resolve to the first non-null one in order, so text wins over title; with none
    // given, the label is empty.
    val label = text ?: title ?: mainText ?: buttonText ?: ""
    // The first style flag that is set at all decides, even when it is false: selected = null,
    // isPrimary = false, primary = true gives isMain = false. With every flag null, the button is
    // primary.
    val isMain = listOf(selected, isPrimary, primary, isChecked, isSelected, filled, isYellow, isActive, assaultStyle)
        .firstOrNull { it != null } ?: true
    val busy = isLoading || loading || showProgressBallBigBtn
    // A loading button is never clickable, whatever its enabled flags.
    val active = enabled && isEnabled && isEnable && isValid && !contentIsInactive && !busy
    val clickAction = onClick ?: onGoClick ?: onSelectClick ?: onSingleClick ?: action ?: click ?: isWithClick ?: {}
    // An explicit haptic type wins; hapticEnabled alone falls back to Confirm.
    val haptic = hapticType ?: hapticFeedbackType ?: if (hapticEnabled) HapticFeedbackType.Confirm else null

    val small = isCompact || isSmall
    val shape = RoundedCornerShape(if (isPaper) 6.dp else 100.dp)
    // dangerColor is checked first, so a danger button is red even when it is primary; the gold
    // gradient replaces flat gold only for a primary button with supportGradientPrev or
    // isAnalitics.
    val background: Brush = when {
        dangerColor -> SolidColor(ComposeUtils.AppColorPalette.Red.color)
        isMain && (supportGradientPrev || isAnalitics) -> ComposeUtils.AppBrushPalette.ButtonBackgroundGold.brush
        isMain -> SolidColor(ComposeUtils.AppColorPalette.Gold.color)
        else -> ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush
    }
    // The gold stroke is checked before dangerColor, so a primary danger button with includeStroke
    // or supportPrevCap gets a gold border; other primary or danger buttons get a transparent one.
    val border: Brush = when {
        isMain && (includeStroke || supportPrevCap) -> ComposeUtils.AppBrushPalette.ButtonBorderGold.brush
        isMain || dangerColor -> SolidColor(androidx.compose.ui.graphics.Color.Transparent)
        else -> ComposeUtils.AppBrushPalette.BorderGray.brush
    }
    // Text is black only on a primary button that is not a danger one; a red danger button gets
    // white text.
    val textColor = if (isMain && !dangerColor) ComposeUtils.AppColorPalette.Black.color
    else ComposeUtils.AppColorPalette.White.color
    // An explicit contentVerticalPadding overrides the 8 dp small or 14 dp normal padding.
    val verticalPadding = contentVerticalPadding ?: if (small) 8.dp else 14.dp
    val width = if (displayFullWidth || fillWidth) Modifier.fillMaxWidth() else Modifier

    // While busy, the button keeps full opacity even though it is not clickable; only a disabled,
    // idle button fades to 45%.
    Box(
        modifier = modifier
            .then(width)
            .alpha(if (active || busy) 1f else 0.45f)
            .border(1.dp, border, shape)
            .background(background, shape)
            .clickAnimation(onClick = clickAction, enabled = active, haptic = haptic)
            .padding(PaddingValues(horizontal = if (small) 10.dp else 16.dp, vertical = verticalPadding)),
        contentAlignment = Alignment.Center,
    ) {
        // Text alpha 0 while busy keeps the label's size in the layout, so the button doesn't
        // shrink when the spinner takes its place.
        Text(
            text = (if (uppercase || allCaps) label.uppercase() else label) + if (showVideoReward) " \u25B6" else "",
            color = textColor,
            fontSize = if (small) 13.sp else 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ComposeUtils.sfProFontFamily(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier.alpha(if (busy) 0f else 1f),
        )
        // The spinner uses the text colour, so it matches the label on either background.
        if (busy) {
            CircularProgressIndicator(
                modifier = Modifier.size(if (small) 14.dp else 18.dp),
                color = textColor,
                strokeWidth = 2.dp,
            )
        }
    }
}
