package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

// Declared elsewhere in this file and used here:
//   @Composable private fun CoinIcon(modifier: Modifier = Modifier)
//   @Composable private fun quietMetaStyle(color: Color): TextStyle
//   private fun accentColor(state: BetState): Color
//   private fun stampRes(state: BetState): Int
//   private fun footerRes(state: BetState, isMulti: Boolean): Int
@Composable
private fun AmountColumn(
    amount: String,
    coins: Long,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label wraps to at most two lines, then ellipsizes, so the coin row stays directly
        // below it.
        Text(
            text = amount,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = quietMetaStyle(paperSecondary).copy(
                textAlign = TextAlign.Center
            ),
        )
        Row(
            modifier = Modifier
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Negative balances are clamped, so the figure never shows below zero; for example,
            // -150 is formatted as 0.
            Text(
                text = FormatHelper.getShopBetcoinsFormated(coins.coerceAtLeast(0)),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    color = color
                )
            )
            CoinIcon(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
            )
        }
    }
}

@Composable
internal fun StampRow(state: BetState, isMulti: Boolean) {
    // SpaceBetween pins the stamp to the start and the tagline to the end, whatever their widths.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uppercasing uses the device locale, so the stamp's letters can differ by region (the
        // Turkish dotted i, for example).
        val stampText = stringResource(id = stampRes(state)).uppercase(Locale.getDefault())
        // The rotation is first in the modifier chain, so the border and padding tilt with the
        // text. graphicsLayer does not change the measured size, so the tilted corners can draw
        // slightly outside the row's bounds.
        Text(
            text = stampText,
            modifier = Modifier
                .graphicsLayer { rotationZ = -7f }
                .border(
                    width = 2.dp,
                    color = accentColor(state),
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 7.dp, vertical = 2.dp),
            style = TextStyle(
                fontWeight = FontWeight.Black,
                fontSize = 12.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
                color = accentColor(state),
                letterSpacing = 1.2.sp
            )
        )

        // The tagline wording depends on both the state and whether the bet is a multi, unlike the
        // stamp, which depends on state alone.
        val tagline = stringResource(id = footerRes(state, isMulti)).uppercase(Locale.getDefault())
        Text(
            text = tagline,
            style = TextStyle(
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                color = paperSecondary,
                letterSpacing = 1.sp
            )
        )
    }
}
