/*
 * Decides whether an interstitial ad may show at a placement, and updates the counters that feed
 * that decision. canShow runs ordered checks over a GateInput, which carries the policy,
 * per-placement limits, counters, clock and load state. It returns the first skip reason it hits,
 * or an allowed decision. After a show, callers pass the counters through afterShow or
 * afterCampaign and keep the returned copy, so the next canShow sees the new times and counts.
 * sessionContinues decides whether a background gap still counts as the same session.
 */
package org.dorvarel.services.offer.interstitial

object InterstitialPolicyGate {

    /**
     * 30 minutes in milliseconds; in sessionContinues, a background gap of at least this length
     * ends the session.
     */
    const val SESSION_BACKGROUND_MS = 30 * 60 * 1000L

    const val PURCHASE_FORCE_OFF_MS = 6 * 60 * 60 * 1000L

    /**
     * Skip reasons that canShow returns in ShowDecision; each is also listed in REPORTED_REASONS.
     */
    const val POLICY_OFF = "policy_off"
    const val PLACEMENT_OFF = "placement_off"
    const val GRACE = "grace"
    const val NO_FIRST_BET = "no_first_bet"
    const val REWARDED_QUIET = "rewarded_quiet"
    const val MIN_GAP = "min_gap"
    const val COOLDOWN = "cooldown"
    const val SESSION_CAP = "session_cap"
    const val DAY_CAP = "day_cap"

    const val NOT_LOADED = "not_loaded"

    /**
     * Placement keys, looked up in policy.placements and in counters.placementShownAtMs.
     */
    const val BET_WON = "interstitial_betwon_dialog"
    const val MINIGAME = "interstitial_minigame"
    const val DAILY_BONUS = "interstitial_dailybonus_close_dialog"
    const val BATTLE = "interstitial_battle_result"
    const val FLASHBET = "interstitial_flashbet_round_end"

    // Known placements.
    val KNOWN: Set<String> = setOf(
        BET_WON,
        MINIGAME,
        DAILY_BONUS,
        BATTLE,
        FLASHBET,
    )

    // Skip reasons the gate can report.
    val REPORTED_REASONS: Set<String> = setOf(
        POLICY_OFF,
        PLACEMENT_OFF,
        GRACE,
        NO_FIRST_BET,
        REWARDED_QUIET,
        MIN_GAP,
        COOLDOWN,
        SESSION_CAP,
        DAY_CAP,
        NOT_LOADED,
    )

    /**
     * Checks run in a fixed order and the first failure wins, so a placement that is both in
     * cooldown and over the day cap reports COOLDOWN. An active custom campaign returns a refusal
     * with a null reason.
     */
    fun canShow(input: GateInput): ShowDecision {
        if (input.customCampaignActive) return ShowDecision(false, null)
        val policy = input.policy
        val limit = policy.placements[input.placement]
        // A count stored under another date counts as 0 today; for example, shownToday 4 stored
        // under yesterday's date gives 0.
        val shownToday = if (input.counters.shownTodayDate == input.today) input.counters.shownToday else 0
        if (!policy.interstitialsEnabled || input.nowMs < input.counters.purchaseForceOffUntilMs ||
            (policy.localFallback && input.legacyTagBlocksAds)
        ) return skip(POLICY_OFF)
        // A placement missing from policy.placements is treated as disabled.
        if (limit == null || !limit.enabled) return skip(PLACEMENT_OFF)
        val graceMs = policy.signupGraceMinutes * 60_000L
        if (graceMs > 0) {
            val created = input.counters.accountCreatedAtMs
            // While grace is on, an unknown creation time always blocks; with 10 minutes of grace
            // and creation at T, ads are allowed from T+600000 ms.
            if (created == null || input.nowMs < created + graceMs) return skip(GRACE)
        }
        if (policy.requireFirstBet && !input.counters.hasPlacedBet) return skip(NO_FIRST_BET)
        val quietMs = policy.rewardedQuietMinutes * 60_000L
        // A stored time of 0 means no rewarded completion is recorded, so no quiet period applies.
        if (quietMs > 0 && input.counters.lastRewardedCompletedAtMs > 0L &&
            input.nowMs < input.counters.lastRewardedCompletedAtMs + quietMs
        ) return skip(REWARDED_QUIET)
        val minGapMs = policy.minGapSeconds * 1000L
        if (minGapMs > 0 && input.counters.lastShownAtMs > 0L &&
            input.nowMs < input.counters.lastShownAtMs + minGapMs
        ) return skip(MIN_GAP)
        val cooldownMs = limit.cooldownMinutes * 60_000L
        // Cooldown is tracked per placement, while the minimum gap above spans all placements.
        val last = input.counters.placementShownAtMs[input.placement] ?: 0L
        if (cooldownMs > 0 && last > 0L && input.nowMs < last + cooldownMs) return skip(COOLDOWN)
        if (policy.maxPerSession > 0 &&
            input.counters.shownThisSession >= policy.maxPerSession
        ) return skip(SESSION_CAP)
        if (policy.maxPerDay > 0 && shownToday >= policy.maxPerDay) return skip(DAY_CAP)
        // The load check comes last and applies only when checkLoaded is set, so every policy
        // reason is reported ahead of NOT_LOADED.
        if (input.checkLoaded && !input.adLoaded) return skip(NOT_LOADED)
        return ShowDecision(true, null)
    }

    // Update counters in memory after a real show. Rolls the daily counter over when the date
    // changes.
    fun afterShow(counters: AdCounters, placement: String, nowMs: Long, today: String): AdCounters {
        val todayCount = if (counters.shownTodayDate == today) counters.shownToday + 1 else 1
        val perPlacement = counters.placementShownAtMs.toMutableMap()
        perPlacement[placement] = nowMs
        return counters.copy(
            lastShownAtMs = nowMs,
            placementShownAtMs = perPlacement,
            shownToday = todayCount,
            shownTodayDate = today,
            shownThisSession = counters.shownThisSession + 1,
            minigameWinsSinceLastAd = if (placement == MINIGAME) 0 else counters.minigameWinsSinceLastAd,
        )
    }

    /**
     * Counts a campaign show toward the minimum gap and the session and day caps, but leaves
     * placement cooldowns and minigameWinsSinceLastAd unchanged.
     */
    fun afterCampaign(counters: AdCounters, nowMs: Long, today: String): AdCounters {
        val todayCount = if (counters.shownTodayDate == today) counters.shownToday + 1 else 1
        return counters.copy(
            lastShownAtMs = nowMs,
            shownToday = todayCount,
            shownTodayDate = today,
            shownThisSession = counters.shownThisSession + 1,
        )
    }

    private fun skip(reason: String) = ShowDecision(false, reason)

    // Given the persisted last-background epoch-ms and "now", does the session continue?
    // - 0 or less → the session continues.
    // - otherwise it continues while the time in background is under SESSION_BACKGROUND_MS.
    fun sessionContinues(lastBackgroundAtMs: Long, nowMs: Long): Boolean =
        lastBackgroundAtMs <= 0L || (nowMs - lastBackgroundAtMs) < SESSION_BACKGROUND_MS
}
