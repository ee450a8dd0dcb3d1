package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.ui.graphics.Color
import org.dorvarel.ui.views.ComposeUtils

/**
 * Resolved palette for the feed, read from the [ComposeUtils.AppColorPalette] tokens.
 */
internal object FeedColors {
    /**
     * Each color is read once, when this object is first used. Later changes to the palette token
     * colors do not reach these fields.
     */
    val Card: Color = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
    val Border: Color = ComposeUtils.AppColorPalette.ScreenBorder.color
    val Fill: Color = ComposeUtils.AppColorPalette.ScreenBackground.color
    val Ink: Color = ComposeUtils.AppColorPalette.White.color
    val Muted: Color = ComposeUtils.AppColorPalette.GrayLight.color
    val Subtle: Color = ComposeUtils.AppColorPalette.Gray.color
    val Gold: Color = ComposeUtils.AppColorPalette.Gold.color
    val Red: Color = ComposeUtils.AppColorPalette.Red.color
    val Green: Color = ComposeUtils.AppColorPalette.Green.color
}
