/*
 * Small stateless composables shared by the battle flow's screens: a muted hint text, two chevron
 * glyphs, the pill chip that shows one bet pick, and the default top of a dark ticket. They share
 * the AppColorPalette colours and the sfPro font family. The chip takes its background and text
 * colours from the BattleBetHighlightStyle helpers. None of them remembers state, so everything
 * drawn comes from the parameters.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import org.dorvarel.R
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.BattleBetHighlightStyle
import org.dorvarel.utils.battleBetHighlightBackgroundColor
import org.dorvarel.utils.battleBetHighlightTextColor

// Small pieces of the battle flow's screens (ChallengeAcceptScreen, BattlePickChipAnimatedContent).

/** A muted hint line under a selected item. */
@Composable
fun InfoLabel(modifier: Modifier = Modifier, text: String) {
    // 11sp light gray text in sfPro; the caller's modifier decides its place and size.
    Text(
        modifier = modifier,
        text = text,
        style = TextStyle(color = AppColorPalette.GrayLight.color, fontSize = 11.sp, fontFamily = sfProFontFamily()),
    )
}

/** A downward chevron; callers rotate it to show an open card. */
@Composable
fun ChevronDownIcon(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The chevron is a text glyph, not an image, so its colour and size follow the TextStyle.
        // Any rotation comes from the caller's modifier.
        Text("\u2304", style = TextStyle(color = AppColorPalette.GrayLight.color, fontSize = 14.sp))
    }
}

/** The round chevron button at the end of a selection row. */
@Composable
fun SelectionChevronButton(modifier: Modifier = Modifier) {
    // The 24dp size and the dark circle fill are chained after the caller's modifier.
    Box(
        modifier = modifier.size(24.dp).background(AppColorPalette.GrayDark.color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A white glyph centred by the Box on the dark circle.
        Text("\u203A", style = TextStyle(color = AppColorPalette.White.color, fontSize = 14.sp))
    }
}

/** A battle pick: its period tag, the bet's name and its coefficient, coloured by the outcome. */
@Composable
fun BattlePickChipBody(
    period: String,
    betName: String,
    coefficient: String,
    highlight: BattleBetHighlightStyle,
    betWon: Boolean?,
    compact: Boolean,
    fullWidth: Boolean,
    modifier: Modifier = Modifier,
) {
    // The text colour and the background both come from the same highlight style, so they always
    // change together.
    val textColor = battleBetHighlightTextColor(highlight)
    Row(
        modifier = modifier
            .background(battleBetHighlightBackgroundColor(highlight), RoundedCornerShape(100.dp))
            .padding(horizontal = if (compact) 8.dp else 12.dp, vertical = if (compact) 4.dp else 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val style = TextStyle(color = textColor, fontSize = if (compact) 11.sp else 12.sp, fontFamily = sfProFontFamily())
        // A blank period drops the tag entirely, along with the 6dp gap it would add.
        if (period.isNotBlank()) Text(period, style = style.copy(fontWeight = FontWeight.Bold))
        // A mark is appended to the bet name: one glyph when betWon is true, another when false,
        // none when null. With fullWidth the name takes the row's remaining width and is cut with
        // an ellipsis, which keeps the coefficient at the end; otherwise it keeps its natural
        // width.
        Text(
            text = betName + when (betWon) { true -> " \u2713"; false -> " \u2717"; null -> "" },
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = if (fullWidth) Modifier.weight(1f) else Modifier,
        )
        // The coefficient is drawn in medium weight and is never truncated, so a long bet name
        // gives up its space first.
        Text(coefficient, style = style.copy(fontWeight = FontWeight.Medium))
    }
}

/** The plain top of a dark ticket when a dialog has no title of its own: the betcoin mark. */
@Composable
fun TicketDarkDefaultTopSection(modifier: Modifier = Modifier) {
    // A 24dp betcoin image centred in the full width with 12dp vertical padding. It is decorative,
    // so it has no content description.
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.new_betcoin), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
