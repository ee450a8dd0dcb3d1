/*
 * Holds the app's Compose colour constants as enum entries that each wrap one Color, and its
 * gradients as entries that each wrap one Brush, built once when the enum is loaded. Two font
 * functions both return the platform sans-serif family, so text that asks for either one gets the
 * same font.
 */
package org.dorvarel.ui.views

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's Compose palette (dark screens, gold accent) and fonts.
 */
object ComposeUtils {

    /**
     * Each value is 0xAARRGGBB, and FF in front means fully opaque. Several entries repeat values
     * that the View-based classes parse from strings: Gold matches BetView's BET_PUT background
     * and OvalFloatingButton's background, and ScreenBackground matches their dark text. Changing
     * an entry here does not change those views.
     */
    enum class AppColorPalette(val color: Color) {
        BackgroundGroupMatchBet(Color(0xFF1E2230)),
        BackgroundListBetsItem(Color(0xFF23283A)),
        Black(Color(0xFF000000)),
        Blue(Color(0xFF2D7FF9)),
        Bronze(Color(0xFFCD7F32)),
        ColorYellow(Color(0xFFFFD600)),
        Gold(Color(0xFFF5C542)),
        Gray(Color(0xFF8A8FA3)),
        GrayDark(Color(0xFF2A2E3B)),
        GrayLight(Color(0xFFC4C8D4)),
        GrayUnselectedMatchButton(Color(0xFF3A3F50)),
        Green(Color(0xFF2ECC71)),
        Muted(Color(0xFF6B7080)),
        Red(Color(0xFFE53935)),
        ScreenBackground(Color(0xFF12141C)),
        ScreenBorder(Color(0xFF2C3040)),
        Silver(Color(0xFFC0C0C0)),
        Surface(Color(0xFF1A1D27)),
        VKButtonColor(Color(0xFF4C75A3)),
        Violet(Color(0xFF8E44AD)),
        White(Color(0xFFFFFFFF)),
        WhiteAlmost(Color(0xFFF2F2F5));

        @JvmName("colorValue")
        fun getColor(): Color = color
    }

    /**
     * linearGradient without offsets runs from the drawn area's top-left to its bottom-right by
     * Compose's defaults, and verticalGradient runs from top to bottom. Entries whose second
     * colour has 00 alpha fade out. BorderGray repeats one colour, so it draws as a solid fill,
     * and Transparent draws nothing visible.
     */
    enum class AppBrushPalette(val brush: Brush) {
        BorderGoldTransparent(Brush.linearGradient(listOf(Color(0xFFF5C542), Color(0x00F5C542)))),
        BorderGray(Brush.linearGradient(listOf(Color(0xFF3A3F50), Color(0xFF3A3F50)))),
        BorderGrayTransparent(Brush.linearGradient(listOf(Color(0xFF3A3F50), Color(0x003A3F50)))),
        ButtonBackgroundGold(Brush.verticalGradient(listOf(Color(0xFFFFD86B), Color(0xFFE0A82E)))),
        ButtonBackgroundGoldBorder(Brush.linearGradient(listOf(Color(0xFFFFE7A0), Color(0xFFB8861E)))),
        ButtonBackgroundGrayDouble(Brush.verticalGradient(listOf(Color(0xFF2F3444), Color(0xFF222632)))),
        ButtonBorderGold(Brush.linearGradient(listOf(Color(0xFFFFE7A0), Color(0xFFF5C542)))),
        EventCardGradient(Brush.verticalGradient(listOf(Color(0xFF23283A), Color(0xFF1A1D27)))),
        EventExpandedGradient(Brush.verticalGradient(listOf(Color(0xFF2A3046), Color(0xFF1E2230)))),
        GiftBackground(Brush.verticalGradient(listOf(Color(0xFF3A2F5C), Color(0xFF23283A)))),
        GiftBorder(Brush.linearGradient(listOf(Color(0xFF9B7BFF), Color(0xFF5A4A9C)))),
        Transparent(Brush.linearGradient(listOf(Color.Transparent, Color.Transparent)));
    }

    /** The text font of the app's Compose screens. */
    fun sfProFontFamily(): FontFamily = FontFamily.SansSerif

    /** The font of the private league screens. */
    fun openSansFamily(): FontFamily = FontFamily.SansSerif
}
