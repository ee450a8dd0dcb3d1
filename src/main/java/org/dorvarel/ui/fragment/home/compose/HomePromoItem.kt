/*
 * Feeds the promo section from five UI-state fields: promo, the bonus-offer flag, the active
 * offer, its expiration in milliseconds and the video bonus. Special-offer and video-reward taps
 * are wrapped so each reports a home action, tagged with the tour-overlay flag, before calling the
 * caller's handler. The long-press callback and both bounds callbacks are passed through
 * untouched, so a long press is not reported.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.dorvarel.ui.fragment.home.compose.sections.HomePromoSection

@Composable
internal fun LazyItemScope.HomePromoItem(
    uiState: HomeUiState,
    shouldShowTourOverlay: Boolean,
    onSpecialOfferClick: () -> Unit,
    onVideoRewardClick: () -> Unit,
    onVideoRewardLongClick: () -> Unit,
    onSpecialOfferBoundsReported: (Rect) -> Unit,
    onVideoRewardBoundsReported: (Rect) -> Unit,
) {
    val promo = uiState.promo
    val bonusOfferActive = uiState.bonusOfferActive
    val activeOffer = uiState.activeOffer
    val offerExpirationMs = uiState.offerExpirationMs
    val videoBonus = uiState.videoBonus
    // Remembered per flag and handler so that recompositions reuse one lambda, while a changed
    // flag or handler yields a fresh wrapper instead of a stale capture.
    val onSpecialOfferClickAction = remember(shouldShowTourOverlay, onSpecialOfferClick) {
        {
            HomeSectionsTrackDelegate.trackHomeAction(
                shouldShowTourOverlay = shouldShowTourOverlay,
                source = "special_offer",
            )
            onSpecialOfferClick()
        }
    }
    // Follows the same pattern with the "video_reward" source.
    val onVideoRewardClickAction = remember(shouldShowTourOverlay, onVideoRewardClick) {
        {
            HomeSectionsTrackDelegate.trackHomeAction(
                shouldShowTourOverlay = shouldShowTourOverlay,
                source = "video_reward",
            )
            onVideoRewardClick()
        }
    }
    HomePromoSection(
        promo = promo,
        bonusOfferActive = bonusOfferActive,
        activeOffer = activeOffer,
        offerExpirationMs = offerExpirationMs,
        videoBonus = videoBonus,
        onSpecialOfferClick = onSpecialOfferClickAction,
        onVideoRewardClick = onVideoRewardClickAction,
        onVideoRewardLongClick = onVideoRewardLongClick,
        onSpecialOfferBoundsReported = onSpecialOfferBoundsReported,
        onVideoRewardBoundsReported = onVideoRewardBoundsReported,
        modifier = Modifier.fillMaxWidth(),
    )
}
