/*
 * Groups Compose text styles and colours under one object. type and palette point at the nested
 * objects, so callers write DorvaRelTheme.type.num11.
 */
package org.dorvarel.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/**
 * The app's Compose theme values: text styles (type) and colours (palette).
 */
object DorvaRelTheme {

    val type = Type
    val palette = Palette

    object Type {
        val num11 = TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ComposeUtils.sfProFontFamily()
        )
    }

    object Palette {
        /**
         * Reuses the shared app palette's white rather than a new colour.
         */
        val ink: Color = ComposeUtils.AppColorPalette.White.color
    }
}
