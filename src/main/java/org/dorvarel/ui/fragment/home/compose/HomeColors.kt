/*
 * Maps the app palette colours used by the home sections to short names and builds text styles
 * from them.
 */
package org.dorvarel.ui.fragment.home.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import org.dorvarel.ui.views.ComposeUtils

/** Colours and text of the home sections. */
internal object HomeColors {
    val card = ComposeUtils.AppColorPalette.BackgroundListBetsItem.color
    val cardDark = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
    val gold = ComposeUtils.AppColorPalette.Gold.color
    val white = ComposeUtils.AppColorPalette.White.color
    val muted = ComposeUtils.AppColorPalette.Gray.color
    val red = ComposeUtils.AppColorPalette.Red.color
    val green = ComposeUtils.AppColorPalette.Green.color
    /**
     * Odd buttons use the grey unselected colour when idle and blue when selected.
     */
    val oddIdle = ComposeUtils.AppColorPalette.GrayUnselectedMatchButton.color
    val oddSelected = ComposeUtils.AppColorPalette.Blue.color

    /**
     * Sets only size, colour and weight, with colour defaulting to white and weight to normal;
     * every other property keeps TextStyle's default.
     */
    fun text(size: TextUnit, color: Color = white, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontSize = size, color = color, fontWeight = weight)
}
