package org.dorvarel.ui.common.video

/** Where a rewarded-video offer stands. */
enum class VideoOfferAvailabilityPhase {
    CHECKING,
    READY,
    ACTION_IN_PROGRESS,
    ALREADY_CLAIMED,
    WINDOW_EXPIRED,
    COOLDOWN,
    LIMIT_REACHED,
    UNAVAILABLE,
}

/**
 * Whether a claim window should show its warning: it is open now (started, if its start is
 * known, and not yet ended) and either urgent or past its last quarter.
 */
fun isClaimWindowWarn(nowMs: Long, startedAtEpochMs: Long?, endsAtEpochMs: Long?, isUrgent: Boolean): Boolean {
    val end = endsAtEpochMs ?: return false
    if (nowMs >= end) return false
    if (startedAtEpochMs != null && nowMs < startedAtEpochMs) return false
    if (isUrgent) return true
    val start = startedAtEpochMs ?: return false
    val length = end - start
    return length > 0 && end - nowMs <= length / 4
}
