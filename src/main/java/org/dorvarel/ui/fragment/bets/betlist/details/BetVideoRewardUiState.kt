/*
 * Builds the display state for a bet's video reward offer and answers time-based questions about
 * its claim window. fromPlacementInfo picks a phase from the placement flags, the reset time and
 * whether the ad SDK is ready. The other methods take the current time as nowMs, so one state can
 * be re-checked as the clock runs. resolvedPhase turns READY into WINDOW_EXPIRED once the window
 * ends, and claimProgress, isUrgent and isWarn work out countdown visuals from the window
 * timestamps.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import org.dorvarel.model.remote.entity.videoRewards.VideoRewardPlacementInfo
import org.dorvarel.ui.common.video.VideoOfferAvailabilityPhase
import org.dorvarel.ui.common.video.isClaimWindowWarn

data class BetVideoRewardUiState(
    val availabilityPhase: VideoOfferAvailabilityPhase = VideoOfferAvailabilityPhase.CHECKING,
    val amount: Long = 0L,
    val claimWindowStartedAtEpochMs: Long? = null,
    val claimWindowEndsAtEpochMs: Long? = null,
    val urgencyLastSeconds: Int = 10
) {

    val isActionEnabled: Boolean
        get() = availabilityPhase == VideoOfferAvailabilityPhase.READY

    /**
     * Only READY is changed: with end 5000, nowMs 5000 gives WINDOW_EXPIRED and nowMs 4999 keeps
     * READY, while any other phase passes through unchanged.
     */
    fun resolvedPhase(nowMs: Long): VideoOfferAvailabilityPhase {
        return when {
            availabilityPhase == VideoOfferAvailabilityPhase.READY &&
                claimWindowEndsAtEpochMs != null &&
                nowMs >= claimWindowEndsAtEpochMs ->
                VideoOfferAvailabilityPhase.WINDOW_EXPIRED
            else -> availabilityPhase
        }
    }

    fun isActionEnabledAt(nowMs: Long): Boolean = resolvedPhase(nowMs) == VideoOfferAvailabilityPhase.READY

    /** 1 = full window remaining, 0 = expired */
    fun claimProgress(nowMs: Long): Float {
        val start = claimWindowStartedAtEpochMs ?: return 0f
        val end = claimWindowEndsAtEpochMs ?: return 0f
        // Clamping total to 1 avoids dividing by zero when start equals end; for example, start 0,
        // end 10000 and now 2500 give 7500/10000 = 0.75, and any now past end gives 0.
        val total = (end - start).coerceAtLeast(1L)
        val remaining = (end - nowMs).coerceAtLeast(0L)
        return (remaining.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    }

    fun isUrgent(nowMs: Long): Boolean {
        val end = claimWindowEndsAtEpochMs ?: return false
        if (nowMs >= end) return false
        if (availabilityPhase == VideoOfferAvailabilityPhase.ALREADY_CLAIMED ||
            availabilityPhase == VideoOfferAvailabilityPhase.WINDOW_EXPIRED) {
            return false
        }
        // With the default 10 seconds and end 20000, now 11000 leaves 9000 ms, which is urgent,
        // while now 9000 leaves 11000 ms, which is not.
        return end - nowMs <= urgencyLastSeconds * 1000L
    }

    fun isWarn(nowMs: Long): Boolean {
        return isClaimWindowWarn(
            nowMs,
            claimWindowStartedAtEpochMs,
            claimWindowEndsAtEpochMs,
            isUrgent(nowMs)
        )
    }

    companion object {

        fun fromPlacementInfo(
            info: VideoRewardPlacementInfo,
            adSdkReady: Boolean
        ): BetVideoRewardUiState {
            val now = System.currentTimeMillis()
            val resetAt = info.resetsAtEpochMs
            val cooldownActive = resetAt != null && resetAt > now
            // Branches are checked in order, so a claimed offer outranks expiry, cooldown and
            // quota; the result has no window timestamps, so claimProgress returns 0 and isUrgent
            // returns false.
            val phase = when {
                info.isAlreadyClaimed -> VideoOfferAvailabilityPhase.ALREADY_CLAIMED
                info.isWindowExpired -> VideoOfferAvailabilityPhase.WINDOW_EXPIRED
                cooldownActive -> VideoOfferAvailabilityPhase.COOLDOWN
                info.isQuotaExhausted -> VideoOfferAvailabilityPhase.LIMIT_REACHED
                info.isAvailable && adSdkReady -> VideoOfferAvailabilityPhase.READY
                info.isAvailable && !adSdkReady -> VideoOfferAvailabilityPhase.CHECKING
                else -> VideoOfferAvailabilityPhase.UNAVAILABLE
            }
            return BetVideoRewardUiState(
                availabilityPhase = phase,
                amount = info.prizeAmount
            )
        }
    }
}
