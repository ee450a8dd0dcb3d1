/*
 * Maps a settled battle pick's highlight style to a background colour and a text colour. Both when
 * expressions cover every constant, so adding a constant fails to compile until both handle it.
 */
package org.dorvarel.utils

import androidx.compose.ui.graphics.Color

/** How a battle pick is highlighted once the battle is settled. */
enum class BattleBetHighlightStyle {
    DEFAULT,
    WINNER,
    LOSER
}

fun battleBetHighlightBackgroundColor(style: BattleBetHighlightStyle): Color = when (style) {
    BattleBetHighlightStyle.WINNER -> Color(0xFF2E9E4F)
    BattleBetHighlightStyle.LOSER -> Color(0xFFD23B3B)
    BattleBetHighlightStyle.DEFAULT -> Color(0xFF2C2F36)
}

fun battleBetHighlightTextColor(style: BattleBetHighlightStyle): Color = when (style) {
    BattleBetHighlightStyle.WINNER, BattleBetHighlightStyle.LOSER -> Color.White
    BattleBetHighlightStyle.DEFAULT -> Color(0xFFFFB52E)
}
