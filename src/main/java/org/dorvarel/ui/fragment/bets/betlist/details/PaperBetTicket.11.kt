package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.video.VideoOfferAvailabilityPhase
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

private val PaperGold = Color(0xFFFFB52E)
private val PaperGoldLight = Color(0xFFFFDC64)
private val PaperSuccess = Color(0xFF15803D)

@Composable
private fun PaperVideoButton(
    state: BetVideoRewardUiState,
    onWatchClick: () -> Unit,
    onExpiredClick: () -> Unit
) {
    val phase = state.availabilityPhase
    val canWatch = phase == VideoOfferAvailabilityPhase.READY
    val isExpired = phase == VideoOfferAvailabilityPhase.WINDOW_EXPIRED
    val claimed = phase == VideoOfferAvailabilityPhase.ALREADY_CLAIMED
    val actionInProgress = phase == VideoOfferAvailabilityPhase.ACTION_IN_PROGRESS
    // Also true while an action is in progress, so that phase shows the spinner and the
    // checking-style full-opacity gradient.
    val isChecking = phase == VideoOfferAvailabilityPhase.CHECKING || actionInProgress
    val isLimit = phase == VideoOfferAvailabilityPhase.COOLDOWN ||
        phase == VideoOfferAvailabilityPhase.LIMIT_REACHED
    val amount = state.amount
    // Negative amounts are clamped, so -5 formats as 0 rather than showing a minus sign.
    val formatted = FormatHelper.getShopBetcoinsFormated(maxOf(0, amount).toLong())
    val paidLabel = stringResource(R.string.bet_paper_video_already_paid)
    // Branch order matters: actionInProgress must come before isChecking, which also covers it, or
    // the opening label would never show.
    val title = when {
        claimed -> stringResource(R.string.bet_paper_reward_received)
        actionInProgress -> stringResource(R.string.video_state_opening)
        isChecking -> stringResource(R.string.bet_paper_loading_video)
        isExpired -> stringResource(R.string.video_offer_expired)
        isLimit -> stringResource(R.string.home_video_reward_limit_chip)
        !canWatch -> stringResource(R.string.bet_paper_video_unavailable)
        else -> stringResource(R.string.bet_paper_watch_video)
    }
    // Ready, claimed and in-progress rows show no hint line. Every other phase gets exactly one
    // hint, and any phase not named falls back to the none-right-now text.
    val secondary: String? = if (claimed || canWatch || actionInProgress) {
        null
    } else when {
        isChecking -> stringResource(R.string.video_ads_checking_partners)
        isExpired -> stringResource(R.string.video_state_expired_hint)
        isLimit -> stringResource(R.string.video_state_limit_hint)
        else -> stringResource(R.string.video_ads_none_right_now)
    }
    // Because secondary is null whenever canWatch holds, this is the only case in which the amount
    // row below can appear.
    val showAmount = canWatch && amount > 0L
    // Unless claimed, the description always includes the formatted amount, even when the video
    // cannot be watched.
    val accessibilityLabel = if (claimed) paidLabel else stringResource(R.string.bet_paper_watch_video_cd, formatted)
    val radius = 14.dp
    val shape = RoundedCornerShape(radius)
    // Expired, limit and unavailable rows are dimmed to 55%. Claimed rows never use this, because
    // they get the green background instead.
    val gradientAlpha = if (canWatch || isChecking) 1f else 0.55f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(shape)
            .then(
                if (claimed) {
                    // Claimed rows swap the gold gradient for a translucent green fill plus a
                    // solid green border.
                    Modifier.background(PaperSuccess.copy(alpha = 0.22f))
                } else {
                    Modifier.background(
                        brush = Brush.verticalGradient(listOf(PaperGoldLight, PaperGold)),
                        alpha = gradientAlpha
                    )
                }
            )
            .then(if (claimed) Modifier.border(1.dp, PaperSuccess, shape) else Modifier)
            .semantics(mergeDescendants = false) {
                contentDescription = accessibilityLabel
            }
            .then(
                if (!canWatch && !isExpired) {
                    Modifier
                } else {
                    Modifier.clickAnimation(onClick = {
                        if (isExpired) onExpiredClick() else onWatchClick()
                    })
                }
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(if (claimed) PaperSuccess else paperInk),
            contentAlignment = Alignment.Center
        ) {
            // The spinner covers both CHECKING and ACTION_IN_PROGRESS.
            if (isChecking) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else if (claimed) {
                Text("✓", color = Color.White, fontWeight = FontWeight.Bold)
            } else {
                // The play triangle is drawn at the corner radius size (14dp) inside the 26dp
                // circle. On a 14dp canvas its points sit at about (2.8, 1.4), (12.6, 7) and (2.8,
                // 12.6).
                Canvas(Modifier.size(radius)) {
                    val path = Path().apply {
                        moveTo(size.width * 0.2f, size.height * 0.1f)
                        lineTo(size.width * 0.9f, size.height * 0.5f)
                        lineTo(size.width * 0.2f, size.height * 0.9f)
                        close()
                    }
                    drawPath(path, Color.White)
                }
            }
        }
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val vf = ComposeUtils.sfProFontFamily()
            Text(
                text = title,
                style = TextStyle(
                    color = if (claimed) Color.White else paperInk,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = vf
                )
            )
            // Only one subline is shown, with priority paid label, then hint, then amount.
            if (claimed) {
                Text(
                    text = paidLabel,
                    style = TextStyle(
                        color = Color.White.copy(alpha = 0.86f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = vf
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            } else if (secondary != null) {
                Text(
                    text = secondary,
                    style = TextStyle(
                        color = paperInk.copy(alpha = 0.72f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = vf
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            } else if (showAmount) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "+$formatted",
                        style = TextStyle(
                            color = paperInk,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = vf
                        )
                    )
                    CoinIcon(Modifier.padding(start = 4.dp).size(18.dp))
                }
            }
        }
    }
}
