/*
 * Draws the header of a bet ticket: a copyable bet id with an optional timestamp in the top-right
 * corner, and a centered status mark, title and optional subtitle chosen from the bet's state.
 * BetTicketStatusHeader gets its title and subtitle resources from the private BetState extensions
 * at the end of the file. It hands the mark to BetTicketStatusMark, which shows either a one-shot
 * coin animation for a lost bet or a tinted round icon badge. The compact flag shrinks padding,
 * text and mark sizes throughout. The only local state is a copied flag that turns the id gold for
 * two seconds after a tap.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.getFormattedDateWithoutYear
import org.dorvarel.utils.getIcon
import org.dorvarel.utils.getShortTitle

/**
 * Both columns are children of one Box, so they overlap rather than stack. The id column is pinned
 * to TopEnd, while the centered column spans the full width with 56dp of horizontal padding on
 * each side.
 */
@Composable
fun BetTicketStatusHeader(
    state: BetState,
    betId: Long,
    date: String?,
    animateLostState: Boolean,
    compact: Boolean = false,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The flag is remembered, so it survives recomposition, and only the id text color reads it.
    val isCopied = remember { mutableStateOf(false) }
    val title = stringResource(state.titleRes())
    val subtitle = state.subtitleRes()?.let { stringResource(it) }
    // The "# " prefix appears on screen only. The clipboard gets the bare number, so an id of 1234
    // displays as "# 1234" but copies as "1234".
    val idText = "# $betId"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                top = if (compact) 4.dp else 8.dp,
                end = 10.dp,
                bottom = if (compact) 2.dp else 6.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = idText,
                modifier = Modifier.clickable {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        context.getString(R.string.clipboard_bet_id_label),
                        betId.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    // The flag is set before the reset coroutine starts. Each tap launches its own
                    // 2000 ms reset, so after taps at 0 ms and 1500 ms the color turns back to
                    // gray at 2000 ms.
                    isCopied.value = true
                    // The scope comes from rememberCoroutineScope, so a pending reset is cancelled
                    // if the header leaves composition.
                    scope.launch {
                        delay(2000)
                        isCopied.value = false
                    }
                },
                style = TextStyle(
                    color = if (isCopied.value) {
                        ComposeUtils.AppColorPalette.Gold.color
                    } else {
                        ComposeUtils.AppColorPalette.Gray.color
                    },
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                )
            )
            // The same raw date string feeds both DateHelper.getTime and
            // getFormattedDateWithoutYear, and the two results are joined with " / ".
            if (date != null) {
                Text(
                    text = DateHelper.getTime(date) + " / " + getFormattedDateWithoutYear(date),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    )
                )
            }
        }

        // The order inside this column is mark, then title, then subtitle, each separated only by
        // small top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BetTicketStatusMark(
                state = state,
                animateLostState = animateLostState,
                compact = compact
            )
            // The title is limited to one line with an ellipsis, so long state titles are cut off
            // rather than wrapped.
            Text(
                text = title,
                modifier = Modifier.padding(top = if (compact) 2.dp else 6.dp),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = if (compact) 15.sp else 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = TextAlign.Center
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // subtitleRes returns null for every state except WON, PENDING and LOST, so only those
            // three states show a second line.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color.copy(alpha = 0.72f),
                        fontSize = if (compact) 11.sp else 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun BetTicketStatusMark(
    state: BetState,
    animateLostState: Boolean,
    compact: Boolean
) {
    // PENDING shares the green badge with WON. Any state not listed here gets the dark gray badge.
    val badgeColor = when (state) {
        BetState.WON -> ComposeUtils.AppColorPalette.Green.color
        BetState.LOST -> ComposeUtils.AppColorPalette.Red.color
        BetState.PENDING -> ComposeUtils.AppColorPalette.Green.color
        else -> ComposeUtils.AppColorPalette.GrayDark.color
    }
    // The three listed states get a white icon, and all other states get a gold icon on the dark
    // gray badge.
    val markColor = when (state) {
        BetState.WON,
        BetState.LOST,
        BetState.PENDING -> ComposeUtils.AppColorPalette.White.color
        else -> ComposeUtils.AppColorPalette.Gold.color
    }

    // A LOST bet animates only when animateLostState is true. Otherwise it falls through to the
    // red badge branch like any other state.
    if (state == BetState.LOST && animateLostState) {
        // The composition is loaded from the raw resource and remembered, so recomposition does
        // not reload it.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_animation))

        // The animation box is larger than the badge: 40dp or 56dp here, against 28dp or 36dp for
        // the badge.
        Box(
            modifier = Modifier
                .size(if (compact) 40.dp else 56.dp),
            contentAlignment = Alignment.Center
        ) {
            // iterations = 1 with speed 0.6f plays the animation once, at 60% of its normal speed.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxSize(),
                iterations = 1,
                speed = 0.6f,
            )
        }
    } else {
        Box(
            modifier = Modifier
                .size(if (compact) 28.dp else 36.dp)
                .clip(CircleShape)
                .background(badgeColor),
            contentAlignment = Alignment.Center
        ) {
            // PENDING is the only state whose icon is set here rather than taken from
            // state.getIcon().
            val iconRes = if (state == BetState.PENDING) {
                R.drawable.ic_check_mark
            } else {
                state.getIcon()
            }
            // The tint replaces the drawable's own colors with markColor. contentDescription is
            // null, so the icon adds nothing for accessibility services.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(if (compact) 16.dp else 18.dp),
                colorFilter = ColorFilter.tint(markColor)
            )
        }
    }
}

/**
 * WON and PENDING have their own header strings. Every other state uses getShortTitle(), whose
 * result is passed to stringResource, so it is treated as a string resource id.
 */
private fun BetState.titleRes(): Int {
    return when (this) {
        BetState.WON -> R.string.bet_ticket_header_won
        BetState.PENDING -> R.string.quick_bet_bet_placed
        else -> getShortTitle()
    }
}

/**
 * A null result means no subtitle is shown. The header checks for this before drawing the second
 * line.
 */
private fun BetState.subtitleRes(): Int? {
    return when (this) {
        BetState.WON -> R.string.bet_ticket_header_won_subtitle
        BetState.PENDING -> R.string.bet_ticket_header_good_luck
        BetState.LOST -> R.string.bet_ticket_header_lost_subtitle
        else -> null
    }
}
