/*
 * Gathers the feed's colours in one internal object, where each property takes the colour of a
 * single ComposeUtils.AppColorPalette token so that feed composables share the same values.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.ui.graphics.Color
import org.dorvarel.ui.views.ComposeUtils

/**
 * Resolved palette for the feed, read from the [ComposeUtils.AppColorPalette] tokens.
 */
internal object FeedColors {
    /**
     * Each value is read once, when the object is first used, so later changes to a palette token
     * do not reach these properties.
     */
    val card: Color = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
    val border: Color = ComposeUtils.AppColorPalette.ScreenBorder.color
    val fill: Color = ComposeUtils.AppColorPalette.ScreenBackground.color
    val ink: Color = ComposeUtils.AppColorPalette.White.color
    val muted: Color = ComposeUtils.AppColorPalette.GrayLight.color
    val subtle: Color = ComposeUtils.AppColorPalette.Gray.color
    val gold: Color = ComposeUtils.AppColorPalette.Gold.color
    val red: Color = ComposeUtils.AppColorPalette.Red.color
    val green: Color = ComposeUtils.AppColorPalette.Green.color
}
