/*
 * Turns analytics events into interstitial offer requests. Each event is mapped to its serialized
 * name and dropped if that name is in BLOCKED. Otherwise it is checked against the cached policy.
 * An enabled placement is evaluated on the main thread after 400 ms and, if allowed, posted as an
 * OfferMessage on EventBus. A missing or disabled placement starts a single coalesced policy
 * refresh, then a recheck 2.5 s later.
 */
package org.dorvarel.services.offer.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.annotations.SerializedName

import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.OfferMessage
import org.dorvarel.model.remote.entity.analytics.TrackEventType
import org.dorvarel.model.remote.entity.promo.PromoType
import org.greenrobot.eventbus.EventBus

object InterstitialEventTrigger {

    private const val TAG = "InterstitialPolicy"

    /** Delay before evaluating the policy for an event-triggered offer. */
    private const val POST_OFFER_DELAY_MS = 400L
    /** Single coalesced retry after forced policy refresh. */
    private const val POLICY_REFRESH_RETRY_MS = 2500L

    /** Never open server/Appodeal offers on these. */
    private val BLOCKED = setOf(
        "InterstitialShown", "InterstitialClicked", "InterstitialClosed",
        "InterstitialSkipped", "InterstitialVideoCompleted",
        "InterstitialAdShown", "InterstitialAdSkipped", "InterstitialPolicyResolved",
        "AdImpression", "AdRewardEarned",
        "PresentationShown", "PresentationClosed", "PresentationSkipped",
        "PresentationRemindLater", "PresentationCtaClicked",
        "OfferShown", "OfferClosed",
        "TagAssigned", "TagRemoved", "SessionStarted",
        "ServerDown",
        "BetWon", "MiniGameWon", "MiniGameLost"
    )

    /**
     * Main-looper handler, so both delayed steps (the show check and the refresh recheck) run on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keys that already have a recheck scheduled; add returns false for a duplicate, which is what
     * coalesces retries.
     */
    private val pendingRefreshRetry = mutableSetOf<String>()

    @JvmStatic
    fun onAnalyticsEvent(eventType: TrackEventType) {
        val key = analyticsName(eventType)
        if (key in BLOCKED) return

        val context = DorvaRelApp.getContext() ?: return
        if (InterstitialPolicyRuntime.isPlacementEnabled(context, key)) {
            scheduleShow(context, key)
            return
        }

        Log.d(
            TAG,
            "event trigger $key skipped: placement off or missing — ${InterstitialPolicyRuntime.describeCachedPolicy(context)}"
        )

        // Example: an event at 0 ms misses and schedules a recheck at 2500 ms; the same event
        // again at 1000 ms stops here, giving one refresh and one recheck.
        if (!pendingRefreshRetry.add(key)) return

        InterstitialPolicyRuntime.invalidateCachedPolicy(context)
        InterstitialPolicyRuntime.requestForceRefresh()
        mainHandler.postDelayed({
            // Removed before rechecking, so a later event for this key can start a new refresh
            // cycle even if this recheck still finds nothing.
            pendingRefreshRetry.remove(key)
            if (InterstitialPolicyRuntime.isPlacementEnabled(context, key)) {
                Log.d(TAG, "event trigger $key retry after policy refresh")
                scheduleShow(context, key)
            } else {
                Log.d(
                    TAG,
                    "event trigger $key still missing after refresh — ${InterstitialPolicyRuntime.describeCachedPolicy(context)}"
                )
            }
        }, POLICY_REFRESH_RETRY_MS)
    }

    private fun scheduleShow(context: Context, key: String) {
        mainHandler.postDelayed({
            // The gate is asked with adLoaded fixed to true.
            val decision = InterstitialPolicyRuntime.evaluate(context, key, adLoaded = true)
            if (!decision.show) {
                InterstitialPolicyRuntime.reportSkip(key, decision.reason)
                Log.d(TAG, "event trigger $key blocked: ${decision.reason}")
                return@postDelayed
            }
            Log.d(TAG, "event trigger $key → Appodeal offer via interstitial_betwon_dialog")
            // Posts the placement key string, whereas InterstitialPlacementRequest posts the
            // placement enum.
            EventBus.getDefault().post(OfferMessage(PromoType.INTERSTITIAL, key))
        }, POST_OFFER_DELAY_MS)
    }

    /**
     * Reads the Gson SerializedName value of the enum constant by reflection, so a constant
     * annotated "OfferShown" yields "OfferShown"; with no annotation, or if the lookup throws, the
     * constant's name is used.
     */
    @JvmStatic
    fun analyticsName(eventType: TrackEventType): String {
        return try {
            TrackEventType::class.java.getField(eventType.name)
                .getAnnotation(SerializedName::class.java)?.value ?: eventType.name
        } catch (_: Exception) {
            eventType.name
        }
    }
}
