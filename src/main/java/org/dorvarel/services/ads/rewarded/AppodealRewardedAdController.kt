/*
 * Wraps Appodeal's rewarded video behind RewardedAdController, tracking loading and showing state
 * and turning SDK events into RewardedAdListener calls under the fixed key "rewarded". preload
 * caches only when the SDK is initialized, nothing is loaded and no load is in flight. Before
 * initialization it parks the activity so that flushPendingCache can run the deferred preload
 * later. A failed load schedules one delayed soft retry on the main handler, which a successful
 * load or clear cancels. All callback work is posted to the main looper, where the shown and
 * closed events pair the fullscreen guard through fullscreenGuardHeld.
 */
package org.dorvarel.services.ads.rewarded

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.utils.AdsFullscreenSessionGuard

@Singleton
class AppodealRewardedAdController @Inject constructor() : RewardedAdController {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var listener: RewardedAdListener? = null
    private var callbacksInstalled = false
    @Volatile
    private var loading = false
    private var showing = false
    private var fullscreenGuardHeld = false
    @Volatile
    private var pendingCacheActivity: Activity? = null
    /**
     * Held weakly so a finished activity can be collected. The soft retry prefers it over
     * pendingCacheActivity.
     */
    private var lastCacheActivity: WeakReference<Activity>? = null
    /**
     * The one pending soft retry, kept so a new schedule or a cancel can remove it from the
     * handler.
     */
    private var softRetryRunnable: Runnable? = null

    override fun setListener(listener: RewardedAdListener?) {
        this.listener = listener
        ensureCallbacks()
    }

    fun installCallbacksEarly() {
        ensureCallbacks()
    }

    private fun holdFullscreenGuard() {
        if (fullscreenGuardHeld) return
        fullscreenGuardHeld = true
        AdsFullscreenSessionGuard.enter()
    }

    private fun releaseFullscreenGuard() {
        if (!fullscreenGuardHeld) return
        fullscreenGuardHeld = false
        AdsFullscreenSessionGuard.exit()
    }

    /**
     * Kept after installation so show can hand the same object back to Appodeal.
     */
    private var callbacks: RewardedVideoCallbacks? = null

    private fun ensureCallbacks() {
        if (callbacksInstalled) return
        callbacksInstalled = true
        callbacks = object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                mainHandler.post {
                    loading = false
                    cancelSoftRetry()
                    Log.d(TAG, "Rewarded loaded precache=$isPrecache")
                    // Events report PLACEMENT_KEY, not the placement passed to preload or show.
                    listener?.onAdLoaded(PLACEMENT_KEY)
                }
            }

            override fun onRewardedVideoFailedToLoad() {
                mainHandler.post {
                    loading = false
                    Log.w(TAG, "Rewarded failed to load")
                    listener?.onAdFailedToLoad(PLACEMENT_KEY, "rewarded_failed_to_load")
                    // Retries after SOFT_RETRY_MS (4 seconds), provided no load has started or
                    // succeeded by then.
                    scheduleSoftRetry()
                }
            }

            override fun onRewardedVideoShown() {
                mainHandler.post {
                    showing = true
                    holdFullscreenGuard()
                    listener?.onAdShown(PLACEMENT_KEY, null)
                }
            }

            override fun onRewardedVideoShowFailed() {
                mainHandler.post {
                    showing = false
                    releaseFullscreenGuard()
                    listener?.onAdFailedToShow(PLACEMENT_KEY, "rewarded_show_failed")
                }
            }

            override fun onRewardedVideoFinished(amount: Double, currency: String) {
                mainHandler.post {
                    listener?.onUserEarnedReward(PLACEMENT_KEY)
                }
            }

            override fun onRewardedVideoClosed(finished: Boolean) {
                mainHandler.post {
                    showing = false
                    releaseFullscreenGuard()
                    AdsFullscreenSessionGuard.forceReleaseForRewardUi()
                    listener?.onAdDismissed(PLACEMENT_KEY, finished)
                }
            }

            override fun onRewardedVideoExpired() {
                mainHandler.post {
                    loading = false
                    Log.d(TAG, "Rewarded video expired")
                    listener?.onAdExpired(PLACEMENT_KEY)
                }
            }

            override fun onRewardedVideoClicked() = Unit
        }
        Appodeal.setRewardedVideoCallbacks(callbacks)
    }

    override fun preload(activity: Activity, placement: String) {
        ensureCallbacks()
        // Recorded before the initialization check, so a soft retry can use this activity even
        // when the cache is deferred.
        lastCacheActivity = WeakReference(activity)
        if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) {
            pendingCacheActivity = activity
            Log.d(TAG, "Defer rewarded cache — SDK not initialized yet")
            return
        }
        pendingCacheActivity = null
        // An ad already in the cache also clears loading, since no load is then pending.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            loading = false
            return
        }
        if (loading) {
            Log.d(TAG, "Skip rewarded cache — already loading")
            return
        }
        loading = true
        Log.d(TAG, "Caching rewarded video")
        Appodeal.cache(activity, Appodeal.REWARDED_VIDEO)
    }

    override fun flushPendingCache() {
        val activity = pendingCacheActivity ?: return
        pendingCacheActivity = null
        // A deferred activity that is finishing or destroyed is dropped rather than used to cache.
        if (!activity.isFinishing && !activity.isDestroyed) {
            preload(activity, PLACEMENT_KEY)
        }
    }

    private fun scheduleSoftRetry() {
        cancelSoftRetry()
        val runnable = Runnable {
            softRetryRunnable = null
            // Conditions are rechecked when the runnable fires, since state may change during the
            // delay. Any failing check ends the retry without scheduling another.
            val activity = lastCacheActivity?.get() ?: pendingCacheActivity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return@Runnable
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) || loading) return@Runnable
            if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) return@Runnable
            Log.d(TAG, "Soft-retry rewarded cache after failure")
            preload(activity, PLACEMENT_KEY)
        }
        softRetryRunnable = runnable
        mainHandler.postDelayed(runnable, SOFT_RETRY_MS)
    }

    private fun cancelSoftRetry() {
        softRetryRunnable?.let { mainHandler.removeCallbacks(it) }
        softRetryRunnable = null
    }

    override fun isReady(placement: String): Boolean {
        if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) return false
        return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)
    }

    override fun isLoading(placement: String): Boolean = loading

    override fun show(activity: Activity, placement: String, logicalPlacement: String) {
        ensureCallbacks()
        // A blank logicalPlacement falls back to placement; for example, show(a, "x", "") shows
        // with placement "x".
        val appodealPlacement = logicalPlacement.ifBlank { placement }
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            // Unlike the SDK events, this failure is reported under the resolved Appodeal
            // placement rather than PLACEMENT_KEY.
            listener?.onAdFailedToShow(appodealPlacement, "rewarded_not_ready")
            return
        }
        // Appodeal keeps one callbacks holder, which a VideoOffer made since may have taken: the
        // controller takes it back, so the events of its own show reach its listener.
        Appodeal.setRewardedVideoCallbacks(callbacks)
        Appodeal.show(activity, Appodeal.REWARDED_VIDEO, appodealPlacement)
    }

    override fun isShowing(): Boolean = showing

    /**
     * Leaves loading and pendingCacheActivity as they are, so an in-flight load or deferred cache
     * survives clear.
     */
    override fun clear() {
        showing = false
        cancelSoftRetry()
        releaseFullscreenGuard()
    }

    companion object {
        private const val TAG = "AppodealRewardedAd"
        private const val PLACEMENT_KEY = "rewarded"
        private const val SOFT_RETRY_MS = 4_000L
    }
}
