/*
 * Value object of per-user ad pacing state: millisecond timestamps, per-placement last-show times,
 * daily and per-session show counts, and minigame wins since the last ad.
 */
package org.dorvarel.services.offer.interstitial

data class AdCounters(
    val accountCreatedAtMs: Long? = null,
    val hasPlacedBet: Boolean = false,
    val lastShownAtMs: Long = 0L,
    val placementShownAtMs: Map<String, Long> = emptyMap(),
    val shownToday: Int = 0,
    val shownTodayDate: String = "",
    val shownThisSession: Int = 0,
    val minigameWinsSinceLastAd: Int = 0,
    val lastRewardedCompletedAtMs: Long = 0L,
    val purchaseForceOffUntilMs: Long = 0L
)
