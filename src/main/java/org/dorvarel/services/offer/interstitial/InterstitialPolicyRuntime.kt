/*
 * Decides whether an interstitial ad may show, keeping the state that decision needs in a private
 * SharedPreferences file. Each check reads the cached server policy (or a hardcoded fallback),
 * builds AdCounters from stored show times, day and session counts, bet, account, rewarded and
 * purchase markers, and passes both to InterstitialPolicyGate. Show callbacks run the counters
 * through the gate's afterShow or afterCampaign and write them back, so later checks see every
 * earlier show. Foreground and background calls split sessions and post a refresh callback on the
 * main thread, while applyServerPolicy and noteFetchFailed record fetch results.
 */
package org.dorvarel.services.offer.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import java.time.Instant
import java.time.LocalDate
import kotlin.random.Random
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.entity.promo.InterstitialPolicyResponse
import org.dorvarel.services.analytics.AnalyticsHelper
import org.dorvarel.services.offer.PromoInterstitialSettings
import org.dorvarel.services.user.UserAnalyticsTags
import org.dorvarel.utils.SharedPrefs
import org.json.JSONObject

object InterstitialPolicyRuntime {
    private const val TAG = "InterstitialPolicy"
    /**
     * Stored in place of the policy JSON when a fetch fails and nothing is cached; currentPolicy
     * treats it like a missing policy and returns the hardcoded fallback.
     */
    private const val LOCAL_FALLBACK = "local"
    private const val PREFS = "interstitial_policy"
    private const val KEY_POLICY = "policy_json"
    private const val KEY_CACHED_AT = "cached_at"
    private const val KEY_LAST_SHOWN = "last_shown"
    private const val KEY_PLACEMENT_SHOWN = "placement_shown"
    private const val KEY_SHOWN_TODAY = "shown_today"
    private const val KEY_SHOWN_TODAY_DATE = "shown_today_date"
    private const val KEY_SHOWN_SESSION = "shown_session"
    private const val KEY_SESSION_ID = "session_id"
    private const val KEY_RESOLVED_SESSION = "resolved_session"
    private const val KEY_BACKGROUND_AT = "background_at"
    private const val KEY_LOCAL_HAS_BET = "local_has_bet"
    private const val KEY_FORCE_OFF_UNTIL = "force_off_until"
    private const val KEY_ACCOUNT_SEEN = "account_seen"
    private const val KEY_REWARDED_AT = "rewarded_at"

    /**
     * Read on every evaluate call, so a change made on another thread is seen by the next check.
     */
    @Volatile
    var customCampaignActive: Boolean = false

    /**
     * Invoked on the main looper by onForeground and requestForceRefresh; while it is null, those
     * refresh requests are dropped.
     */
    @Volatile
    var onSessionRefresh: (() -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    /**
     * Counters are rebuilt from preferences on each call, so the result reflects every show
     * recorded before it; today is the ISO yyyy-MM-dd string the gate compares with the stored
     * day.
     */
    @JvmStatic
    fun evaluate(context: Context, placement: String, adLoaded: Boolean): ShowDecision {
        val now = System.currentTimeMillis()
        val policy = currentPolicy(context)
        return InterstitialPolicyGate.canShow(
            GateInput(
                policy = policy,
                counters = counters(context, policy),
                placement = placement,
                nowMs = now,
                today = LocalDate.now().toString(),
                adLoaded = adLoaded,
                checkLoaded = true,
                customCampaignActive = customCampaignActive,
                legacyTagBlocksAds = legacyTagBlocksAds(),
            )
        )
    }

    /**
     * A null reason is logged as a skip caused by a custom campaign.
     */
    @JvmStatic
    fun reportSkip(placement: String, reason: String?) {
        // Returns early, so campaign skips never reach analytics.
        if (reason == null) {
            Log.d(TAG, "skip placement=$placement reason=campaign")
            return
        }
        // Reasons outside the gate's reported set are only logged, never sent to analytics.
        if (reason !in InterstitialPolicyGate.REPORTED_REASONS) {
            Log.d(TAG, "skip placement=$placement reason=$reason")
            return
        }
        Log.d(TAG, "skip placement=$placement reason=$reason")
        // Known placements and upper-case remote placements are reported for a 10% sample.
        if ((placement in InterstitialPolicyGate.KNOWN || placement.first().isUpperCase()) &&
            Random.nextInt(10) == 0
        ) {
            // Without an application context the sampled event is silently not sent.
            DorvaRelApp.getContext()?.let { context ->
                val policy = currentPolicy(context)
                AnalyticsHelper.logInterstitialAdSkipped(
                    placement,
                    policy.policyId,
                    policy.group,
                    policy.configVersion,
                    reason,
                )
            }
        }
    }

    /**
     * Call after an ad actually showed: it advances the shared gap, per-placement, daily and
     * session counters, which every later evaluate call reads.
     */
    @JvmStatic
    fun onAppodealShown(placement: String) {
        val context = DorvaRelApp.getContext() ?: return
        val now = System.currentTimeMillis()
        val today = LocalDate.now().toString()
        val policy = currentPolicy(context)
        writeCounters(
            context,
            InterstitialPolicyGate.afterShow(counters(context, policy), placement, now, today)
        )
        // Resetting the wins counter restarts the every-N-wins count that minigameEveryN supplies
        // for this placement.
        if (placement == "interstitial_minigame") {
            SharedPrefs.resetCurrentMiniGamesWinsCounter(context)
        }
        AnalyticsHelper.logInterstitialAdShown(
            placement,
            policy.policyId,
            policy.group,
            policy.configVersion
        )
        Log.d(TAG, "shown placement=$placement policy=${policy.policyId} group=${policy.group}")
    }

    /** Counts a shown custom campaign toward the shared interstitial counters. */
    @JvmStatic
    fun onCampaignShown() {
        val context = DorvaRelApp.getContext() ?: return
        val now = System.currentTimeMillis()
        val today = LocalDate.now().toString()
        val policy = currentPolicy(context)
        // Only the counters written by writeCounters change here; rewarded, purchase and bet
        // markers are left untouched.
        writeCounters(
            context,
            InterstitialPolicyGate.afterCampaign(counters(context, policy), now, today)
        )
        Log.d(TAG, "custom campaign counted toward the shared interstitial gap")
    }

    @JvmStatic
    fun onRewardedPayout() {
        DorvaRelApp.getContext()?.let {
            // The time is read later by counters() as lastRewardedCompletedAtMs, which the gate
            // weighs against the policy's rewardedQuietMinutes.
            prefs(it).edit().putLong(KEY_REWARDED_AT, System.currentTimeMillis()).apply()
            Log.d(TAG, "rewarded payout starts the quiet period")
        }
    }

    @JvmStatic
    fun onPurchase() {
        DorvaRelApp.getContext()?.let {
            // 6 h = 21,600,000 ms after the purchase.
            val until = System.currentTimeMillis() + InterstitialPolicyGate.PURCHASE_FORCE_OFF_MS
            // The window blocks preloading in shouldPreload and reaches the gate as
            // purchaseForceOffUntilMs; applyServerPolicy clears it once the server reports
            // interstitials off.
            prefs(it).edit().putLong(KEY_FORCE_OFF_UNTIL, until).apply()
            Log.d(TAG, "purchase disables interstitials until the server policy catches up")
        }
    }

    @JvmStatic
    fun onRealBetPlaced() {
        DorvaRelApp.getContext()?.let {
            // Lets hasPlacedBet be true before the server policy reports the bet; counters() ORs
            // the two, and clearUser removes this flag.
            prefs(it).edit().putBoolean(KEY_LOCAL_HAS_BET, true).apply()
        }
    }

    @JvmStatic
    fun shouldPreload(context: Context): Boolean {
        val policy = currentPolicy(context)
        // The legacy tag check only blocks preloading while the fallback policy is in use.
        if (policy.localFallback && legacyTagBlocksAds()) return false
        if (System.currentTimeMillis() < prefs(context).getLong(KEY_FORCE_OFF_UNTIL, 0L)) return false
        return policy.interstitialsEnabled
    }

    /** 0 means the minigame placement is disabled. */
    @JvmStatic
    fun minigameEveryN(context: Context): Int {
        val policy = currentPolicy(context)
        // A missing minigame entry also yields 0.
        val placement = policy.placements["interstitial_minigame"] ?: return 0
        return if (policy.interstitialsEnabled && placement.enabled) {
            // A value below 1 would never trigger, so at least 1 is returned for an enabled
            // placement.
            placement.everyNWins.coerceAtLeast(1)
        } else {
            0
        }
    }

    /** True when interstitials are on and the policy enables this placement. */
    @JvmStatic
    fun isPlacementEnabled(context: Context, placement: String): Boolean {
        val policy = currentPolicy(context)
        return policy.interstitialsEnabled && policy.limits(placement).enabled
    }

    /**
     * A forced fetch always proceeds; otherwise it depends on the cache age against the policy
     * TTL.
     */
    fun shouldFetch(context: Context, force: Boolean): Boolean {
        if (force) return true
        return isExpired(context, System.currentTimeMillis())
    }

    @JvmStatic
    fun onForeground(context: Context) {
        val prefs = prefs(context)
        val now = System.currentTimeMillis()
        // Uses the stored background time, which is 0 when onBackground has never run.
        val continuing = InterstitialPolicyGate.sessionContinues(
            prefs.getLong(KEY_BACKGROUND_AT, 0L), now
        )
        if (!continuing) {
            // A new session zeroes the session count and advances the id (default 1, so the first
            // split stores 2), letting reportResolvedIfNeeded log once more.
            prefs.edit()
                .putInt(KEY_SHOWN_SESSION, 0)
                .putInt(KEY_SESSION_ID, prefs.getInt(KEY_SESSION_ID, 1) + 1)
                .apply()
            Log.d(TAG, "new session after background")
        }
        // A refresh is also requested for a continuing session whose cached policy has expired.
        if (!continuing || isExpired(context, now)) {
            mainHandler.post { onSessionRefresh?.invoke() }
        }
    }

    @JvmStatic
    fun onBackground(context: Context) {
        prefs(context).edit()
            .putLong(KEY_BACKGROUND_AT, System.currentTimeMillis())
            .apply()
    }

    @JvmStatic
    fun invalidateCachedPolicy(context: Context) {
        // With cachedAt at 0, isExpired returns true, so the next shouldFetch(context, false)
        // proceeds; the cached policy itself is still used until then.
        prefs(context).edit().putLong(KEY_CACHED_AT, 0L).apply()
    }

    @JvmStatic
    fun requestForceRefresh() {
        mainHandler.post { onSessionRefresh?.invoke() }
    }

    fun applyServerPolicy(context: Context, response: InterstitialPolicyResponse) {
        // The response is stored whole, not as an ActivePolicy, and is normalized again on every
        // read in currentPolicy.
        val policy = response.toActivePolicy(localFallback = false)
        prefs(context).edit()
            .putString(KEY_POLICY, gson.toJson(StoredPolicy(response = response)))
            .putLong(KEY_CACHED_AT, System.currentTimeMillis())
            .apply()
        // When the server itself turns interstitials off, the local purchase window is dropped.
        if (!policy.interstitialsEnabled) {
            prefs(context).edit().putLong(KEY_FORCE_OFF_UNTIL, 0L).apply()
        }
        rememberAccountCreated(context, policy.accountCreatedAtMs)
        reportResolvedIfNeeded(context, policy)
        Log.d(
            TAG,
            "policy ${policy.policyId} group=${policy.group} enabled=${policy.interstitialsEnabled}"
        )
    }

    fun noteFetchFailed(context: Context) {
        val prefs = prefs(context)
        // An earlier cached policy is kept; the fallback marker is written only when nothing was
        // stored.
        if (prefs.getString(KEY_POLICY, null).isNullOrBlank()) {
            prefs.edit().putString(KEY_POLICY, LOCAL_FALLBACK).apply()
        }
        val policy = currentPolicy(context)
        reportResolvedIfNeeded(context, policy)
        Log.w(TAG, "policy fetch failed, using ${policy.policyId} group=${policy.group}")
    }

    @JvmStatic
    fun describeCachedPolicy(context: Context): String {
        val policy = currentPolicy(context)
        // Keys are sorted so the debug string is stable whatever the map order.
        val enabled = policy.placements.filterValues { it.enabled }.keys.sorted()
        return "policyId=${policy.policyId} group=${policy.group} v=${policy.configVersion} " +
            "ads=${policy.interstitialsEnabled} enabledKeys=$enabled"
    }

    fun clearUser(context: Context) {
        // Only per-user keys go; show counters, per-placement times, session id, background time
        // and rewarded time stay on the device.
        prefs(context).edit()
            .remove(KEY_POLICY)
            .remove(KEY_CACHED_AT)
            .remove(KEY_LOCAL_HAS_BET)
            .remove(KEY_FORCE_OFF_UNTIL)
            .remove(KEY_RESOLVED_SESSION)
            .remove(KEY_ACCOUNT_SEEN)
            .apply()
        Log.d(TAG, "cleared the signed-in user's interstitial policy")
    }

    private fun reportResolvedIfNeeded(context: Context, policy: ActivePolicy) {
        val prefs = prefs(context)
        val session = prefs.getInt(KEY_SESSION_ID, 1)
        // The resolved-session default (0) differs from the session-id default (1), so the very
        // first call always logs.
        if (prefs.getInt(KEY_RESOLVED_SESSION, 0) == session) return
        prefs.edit().putInt(KEY_RESOLVED_SESSION, session).apply()
        AnalyticsHelper.logInterstitialPolicyResolved(
            policy.policyId,
            policy.group,
            policy.configVersion
        )
    }

    private fun isExpired(context: Context, now: Long): Boolean {
        val cachedAt = prefs(context).getLong(KEY_CACHED_AT, 0L)
        if (cachedAt <= 0L || prefs(context).getString(KEY_POLICY, null).isNullOrBlank()) {
            return true
        }
        // The TTL is read from the cached policy itself and floored at 60 seconds; for example
        // ttlSeconds 30 gives 60,000 ms.
        val ttlMs = currentPolicy(context).ttlSeconds.coerceAtLeast(60) * 1000L
        return now - cachedAt >= ttlMs
    }

    private fun currentPolicy(context: Context): ActivePolicy {
        val json = prefs(context).getString(KEY_POLICY, null)
        if (json.isNullOrBlank() || json == LOCAL_FALLBACK) {
            return hardcodedFallbackPolicy()
        }
        // Any parse failure or missing response falls back to the hardcoded policy rather than
        // throwing.
        val stored = runCatching { gson.fromJson(json, StoredPolicy::class.java) }.getOrNull()
            ?: return hardcodedFallbackPolicy()
        val response = stored.response ?: return hardcodedFallbackPolicy()
        return response.toActivePolicy(stored.localFallback)
    }

    private fun counters(context: Context, policy: ActivePolicy): AdCounters {
        val prefs = prefs(context)
        // A copy is taken so the legacy bet-won time can be merged in without changing stored
        // data.
        val times = readPlacementTimes(context).toMutableMap()
        // A per-placement time, once stored, wins over the legacy SharedPrefs value.
        if (!times.containsKey("interstitial_betwon_dialog")) {
            val fallback = SharedPrefs.getLastBetWonCloseInterstitialAtMs(context)
            if (fallback > 0L) times["interstitial_betwon_dialog"] = fallback
        }
        val localHasBet = prefs.getBoolean(KEY_LOCAL_HAS_BET, false)
        // lastShownAtMs is the later of the stored last show and the newest placement time; with
        // last_shown 1000 and times {a: 1500}, it is 1500.
        return AdCounters(
            accountCreatedAtMs = accountCreated(context, policy.accountCreatedAtMs),
            hasPlacedBet = policy.hasPlacedBet || localHasBet,
            lastShownAtMs = maxOf(prefs.getLong(KEY_LAST_SHOWN, 0L), times.values.maxOrNull() ?: 0L),
            placementShownAtMs = times,
            shownToday = prefs.getInt(KEY_SHOWN_TODAY, 0),
            shownTodayDate = prefs.getString(KEY_SHOWN_TODAY_DATE, "").orEmpty(),
            shownThisSession = prefs.getInt(KEY_SHOWN_SESSION, 0),
            lastRewardedCompletedAtMs = prefs.getLong(KEY_REWARDED_AT, 0L),
            purchaseForceOffUntilMs = prefs.getLong(KEY_FORCE_OFF_UNTIL, 0L),
        )
    }

    /**
     * Writes only the show counters the gate updates; other markers keep their own writers.
     */
    private fun writeCounters(context: Context, counters: AdCounters) {
        prefs(context).edit()
            .putLong(KEY_LAST_SHOWN, counters.lastShownAtMs)
            .putString(KEY_PLACEMENT_SHOWN, placementTimesJson(counters.placementShownAtMs))
            .putInt(KEY_SHOWN_TODAY, counters.shownToday)
            .putString(KEY_SHOWN_TODAY_DATE, counters.shownTodayDate)
            .putInt(KEY_SHOWN_SESSION, counters.shownThisSession)
            .apply()
    }

    private fun readPlacementTimes(context: Context): Map<String, Long> {
        val json = prefs(context).getString(KEY_PLACEMENT_SHOWN, null) ?: return emptyMap()
        // Any malformed entry or non-numeric value discards the whole map, returning empty.
        return runCatching {
            val obj = JSONObject(json)
            val map = mutableMapOf<String, Long>()
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = obj.getLong(key)
            }
            map
        }.getOrDefault(emptyMap())
    }

    private fun rememberAccountCreated(context: Context, policyCreatedAtMs: Long?) {
        // Null, zero or negative creation times are ignored.
        if (policyCreatedAtMs == null || policyCreatedAtMs <= 0L) return
        val existing = prefs(context).getLong(KEY_ACCOUNT_SEEN, 0L)
        // Only the earliest positive creation time is kept; stored 1500 and policy 2000 leaves
        // 1500.
        if (existing <= 0L || policyCreatedAtMs < existing) {
            prefs(context).edit().putLong(KEY_ACCOUNT_SEEN, policyCreatedAtMs).apply()
        }
    }

    private fun accountCreated(context: Context, policyCreatedAtMs: Long?): Long? {
        val existing = prefs(context).getLong(KEY_ACCOUNT_SEEN, 0L)
        // With the policy value null and nothing stored the result is null; otherwise the smaller
        // of the positive values is used, so 2000 and 1500 give 1500.
        return when {
            policyCreatedAtMs == null -> existing.takeIf { it > 0L }
            existing <= 0L -> policyCreatedAtMs
            else -> minOf(policyCreatedAtMs, existing)
        }
    }

    private fun legacyTagBlocksAds(): Boolean {
        val excluded = PromoInterstitialSettings.getExcludedTags()
        // Either list empty means no block; otherwise any shared tag blocks.
        if (excluded.isEmpty()) return false
        val tags = UserAnalyticsTags.getTags()
        if (tags.isEmpty()) return false
        return tags.any { it in excluded }
    }

    /**
     * Keys become JSON field names with the long times as values, which readPlacementTimes reads
     * back with getLong.
     */
    private fun placementTimesJson(times: Map<String, Long>): String = JSONObject(times).toString()

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Serialized with Gson into the policy key; applyServerPolicy always stores localFallback as
     * false.
     */
    private data class StoredPolicy(
        val localFallback: Boolean = false,
        val response: InterstitialPolicyResponse? = null,
    )
}

/**
 * Нормализует wire-ответ в [ActivePolicy]. Отрицательные счётчики и лимиты зажимаются до 0;
 * `everyNWins` не меньше 1 (по умолчанию 1); пустые `policyId`/`group` заменяются на
 * `"default"`/`"fallback"`; `ttlSeconds` не меньше 60. Некорректный `accountCreatedAt` даёт `null`.
 */
internal fun InterstitialPolicyResponse.toActivePolicy(localFallback: Boolean): ActivePolicy {
    // A missing global block leaves every global limit at 0 and requireFirstBet false.
    val g = global
    // Null placements become an empty map, so per-placement lookups find no entries.
    val p = placements ?: emptyMap()
    return ActivePolicy(
        policyId = policyId?.takeIf { it.isNotBlank() } ?: "default",
        group = group?.takeIf { it.isNotBlank() } ?: "fallback",
        configVersion = configVersion,
        interstitialsEnabled = interstitialsEnabled,
        minGapSeconds = g?.minGapSeconds?.coerceAtLeast(0) ?: 0,
        maxPerSession = g?.maxPerSession?.coerceAtLeast(0) ?: 0,
        maxPerDay = g?.maxPerDay?.coerceAtLeast(0) ?: 0,
        signupGraceMinutes = g?.signupGraceMinutes?.coerceAtLeast(0) ?: 0,
        requireFirstBet = g?.requireFirstBet ?: false,
        rewardedQuietMinutes = g?.rewardedQuietMinutes?.coerceAtLeast(0) ?: 0,
        placements = p.mapValues { (_, s) ->
            PlacementLimit(
                enabled = s.enabled,
                cooldownMinutes = s.cooldownMinutes.coerceAtLeast(0),
                everyNWins = (s.everyNWins ?: 1).coerceAtLeast(1)
            )
        },
        localFallback = localFallback,
        accountCreatedAtMs = accountCreatedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
        hasPlacedBet = hasPlacedBet,
        ttlSeconds = ttlSeconds.coerceAtLeast(60)
    )
}
