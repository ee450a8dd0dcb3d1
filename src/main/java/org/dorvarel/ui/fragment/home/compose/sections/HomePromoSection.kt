/*
 * Renders two side-by-side tiles: a special offer tile with an optional countdown to
 * offerExpirationMs, and a video reward tile with a countdown ring until nextAvailableAtMs. One
 * clock state, updated every second while the section is shown, drives both countdowns. The offer
 * tile calls onSpecialOfferClick. The video tile separates a tap from a long press through
 * combinedClickable. Each tile reports its own bounds.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.dorvarel.R
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.HomeCountdownFormat
import org.dorvarel.ui.fragment.home.compose.HomePromoUiState
import org.dorvarel.ui.fragment.home.compose.HomeVideoBonusUiState
import org.dorvarel.ui.fragment.home.compose.HomeVideoRewardCountdownRing
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds

/** How long the video reward waits between two videos; the ring fills over this time. */
private const val VIDEO_COOLDOWN_MS = 60 * 60 * 1000L

/** The special offer tile and the video reward tile, side by side. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomePromoSection(
    promo: HomePromoUiState,
    bonusOfferActive: Boolean,
    activeOffer: String?,
    offerExpirationMs: Long?,
    videoBonus: HomeVideoBonusUiState,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
    onVideoRewardLongClick: () -> Unit,
    onSpecialOfferBoundsReported: (Rect) -> Unit,
    onVideoRewardBoundsReported: (Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The return comes before the clock is set up, so no ticker runs while the promo is hidden.
    if (promo == HomePromoUiState.Hidden) return
    // now is observable state, so each update recomposes both countdowns.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on Unit, the loop starts once and is cancelled when this composable leaves
    // composition, at its cancellable delay.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000L)
            now = System.currentTimeMillis()
        }
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A tinted background shows when bonusOfferActive is true, whether or not there is a
        // countdown.
        Column(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(14.dp))
                .background(if (bonusOfferActive) HomeColors.gold.copy(alpha = 0.25f) else HomeColors.card)
                .clickable(onClick = onSpecialOfferClick)
                .reportHomeTourBounds(onSpecialOfferBoundsReported)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = activeOffer ?: stringResource(id = R.string.home_special_offer),
                style = HomeColors.text(14.sp, HomeColors.white, FontWeight.Bold),
                maxLines = 2,
            )
            // left is negative once the offer has expired, and null when there is no expiry at
            // all.
            val left = offerExpirationMs?.let { it - now }
            Text(
                text = if (left != null && left > 0) {
                    // Seconds are rounded up: 1500 ms left gives (1500 + 999) / 1000 = 2. The
                    // countdown never shows 0 while time remains, and the open text appears at
                    // expiry.
                    HomeCountdownFormat.formatMmSs((left + 999) / 1000)
                } else {
                    stringResource(id = R.string.home_special_offer_open)
                },
                style = HomeColors.text(12.sp, HomeColors.gold),
            )
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(14.dp))
                .background(HomeColors.card)
                .combinedClickable(onClick = onVideoRewardClick, onLongClick = onVideoRewardLongClick)
                .reportHomeTourBounds(onVideoRewardBoundsReported)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // msLeft is null when there is no next time or when that time has already passed, and
            // then the ring is not shown.
            val msLeft = videoBonus.nextAvailableAtMs?.let { it - now }?.takeIf { it > 0 }
            if (msLeft != null) {
                // Seconds are rounded down here: 90 500 ms gives 90. The ring progress is 1 - 90
                // 500 / 3 600 000, which is about 0.975.
                HomeVideoRewardCountdownRing(
                    secondsLeft = msLeft / 1000,
                    progress = 1f - msLeft.toFloat() / VIDEO_COOLDOWN_MS,
                    critical = false,
                )
            }
            // The watch text needs the bonus to be available and no cooldown to remain. Otherwise
            // the plain title is shown.
            Text(
                text = stringResource(
                    id = if (videoBonus.isAvailable && msLeft == null) R.string.home_video_reward_watch else R.string.home_video_reward
                ),
                style = HomeColors.text(14.sp, HomeColors.white, FontWeight.Bold),
                maxLines = 2,
            )
        }
    }
}
