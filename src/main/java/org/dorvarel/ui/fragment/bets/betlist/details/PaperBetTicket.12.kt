package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

import kotlin.math.abs

private val PaperDivider = Color(0xFFC9C3B6)
private val PaperSuccess = Color(0xFF15803D)
private val PaperLost = Color(0xFF9E4436)
private val PaperReturned = Color(0xFF475E76)
private val TrayMuted = Color(0xFFBCC3CC)

/** Outlined share button; the label depends on whether the bet won. */
@Composable
private fun PaperShareButton(
        isWin: Boolean,
        onClick: () -> Unit,
) {
    // Clipping comes before clickAnimation so the effect stays inside the rounded shape, and the
    // horizontal padding comes after it so the padded area is still tappable.
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .heightIn(min = 36.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(
                                    width = 1.dp,
                                    color = Color.White.copy(alpha = 0.18f),
                                    shape = RoundedCornerShape(12.dp),
                            )
                            .clickAnimation(onClick = onClick)
                            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text beside it labels the button.
        Image(
                painter = painterResource(R.drawable.share_ic_new),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(Color.White),
        )
        Text(
                text =
                        stringResource(
                                if (isWin) R.string.bet_paper_share_win
                                else R.string.bet_paper_share_slip
                        ),
                modifier = Modifier.padding(start = 8.dp),
                style =
                        TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                        ),
        )
    }
}

/** Underlined text link without ripple, dimmed when not emphasized. */
@Composable
private fun QuietAction(
        label: String,
        emphasized: Boolean,
        onClick: () -> Unit,
) {
    // The top padding sits outside the clickable area while the horizontal padding is inside it,
    // widening the tap target; indication = null removes the ripple, and the remembered
    // interaction source survives recomposition.
    Text(
            text = label,
            modifier =
                    Modifier.padding(top = 2.dp)
                            .heightIn(min = 32.dp)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onClick,
                            )
                            .padding(horizontal = 12.dp),
            style =
                    TextStyle(
                            color = if (emphasized) TrayMuted else TrayMuted.copy(alpha = 0.45f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                    ),
    )
}

@Composable
private fun CoinIcon(modifier: Modifier = Modifier) {
    Image(
            painter = painterResource(R.drawable.betcoins_ticket),
            contentDescription = stringResource(R.string.cd_betcoin),
            modifier = modifier,
            contentScale = ContentScale.Fit,
    )
}

/** Horizontal dashed rule drawn with 2px strokes on a 10/8 dash pattern. */
@Composable
private fun DashedRule(modifier: Modifier = Modifier) {
    // The canvas is 1dp tall but the line sits on its top edge, so half of the 2px stroke lies
    // above the canvas bounds.
    Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
        // Stroke width and dash lengths are raw pixels, not dp, so they do not scale with screen
        // density.
        drawLine(
                color = PaperDivider,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = 2f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f)),
        )
    }
}

@Composable
private fun metaStyle(color: Color): TextStyle =
        TextStyle(
                color = color,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
        )

@Composable
private fun quietMetaStyle(color: Color): TextStyle =
        TextStyle(
                color = color,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                lineHeight = 13.sp,
        )

/**
 * States other than WON and LOST get the amber pill; keep this in step with multiOddsTextColor so
 * text stays readable on its pill.
 */
private fun multiOddsPillColor(state: BetState): Color =
        when (state) {
            BetState.WON -> Color(0xFFDCFCE7)
            BetState.LOST -> Color(0xFFF6E4E0)
            else -> Color(0xFFF4E4C6)
        }

private fun multiOddsTextColor(state: BetState): Color =
        when (state) {
            BetState.WON -> PaperSuccess
            BetState.LOST -> PaperLost
            else -> Color(0xFF8A5508)
        }

private fun initials(
        name: String,
): String {
    // Splitting on a single space leaves empty pieces for repeated spaces, so blank parts are
    // filtered out; a blank or empty name leaves no parts and yields "?".
    val parts = name.trim().split(" ").filter { it.isNotBlank() }
    val initials =
            when {
                // With two or more words only the first two count, e.g. "alpha beta gamma" gives
                // "AB".
                parts.size >= 2 -> "${parts[0].first()}${parts[1].first()}"
                // A single word gives its first two characters, or just one if the word is one
                // character long.
                parts.isNotEmpty() -> parts[0].take(2)
                else -> "?"
            }
    // Upper-casing follows the device's default locale, so results can differ between locales.
    return initials.uppercase(Locale.getDefault())
}

private fun signedAmount(
        amount: Long,
): String {
    // The absolute value is formatted so the sign is added exactly once below, e.g. -1500 becomes
    // "-" followed by the formatted 1500.
    val formatted = FormatHelper.getShopBetcoinsFormated(abs(amount))
    // Zero gets no sign.
    return when {
        amount > 0 -> "+$formatted"
        amount < 0 -> "-$formatted"
        else -> formatted
    }
}

private fun accentColor(
        state: BetState,
): Color =
        when (state) {
            // Pending bets share the green accent with won bets.
            BetState.WON, BetState.PENDING -> PaperSuccess
            BetState.LOST -> PaperLost
            BetState.RETURNED -> PaperReturned
            else -> PaperSecondary
        }
