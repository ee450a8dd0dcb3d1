/*
 * Wraps Appodeal's interstitial SDK calls behind InterstitialAdController. preload caches one
 * interstitial when the SDK is initialized and none is loaded. show records the policy tracking
 * key and then asks Appodeal to display the ad. A single callbacks object, installed once, handles
 * the SDK's events by posting work to the main looper. There the shown event takes the fullscreen
 * guard and reports the key to InterstitialPolicyRuntime, and the closed event releases the guard,
 * clears the key and passes it to the listener's onDismissed. The fullscreenGuardHeld flag keeps
 * AdsFullscreenSessionGuard enter and exit paired, so repeated releases from show failure, expiry,
 * close or clear exit at most once.
 */
package org.dorvarel.services.ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.services.offer.interstitial.InterstitialPolicyRuntime
import org.dorvarel.utils.AdsFullscreenSessionGuard

@Singleton
class AppodealInterstitialAdController @Inject constructor() : InterstitialAdController {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: InterstitialAdListener? = null
    private var callbacksInstalled = false
    /**
     * Policy tracking key of the ad in flight. show sets it and show failure, close or clear reset
     * it. The callbacks read it because Appodeal's events carry no placement.
     */
    private var lastShownPlacement: String? = null
    private var fullscreenGuardHeld = false

    override fun setListener(listener: InterstitialAdListener?) {
        this.listener = listener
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

    private fun ensureCallbacks() {
        if (callbacksInstalled) return
        callbacksInstalled = true
        // Installed only once per controller, guarded by callbacksInstalled. Every public entry
        // point calls ensureCallbacks, so events are caught whichever method runs first.
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPrecache: Boolean) = Unit

            override fun onInterstitialFailedToLoad() {
                Log.d(TAG, "Interstitial failed to load")
            }

            override fun onInterstitialShown() {
                // Captured before the post, so a clear or close that nulls the field before the
                // posted block runs does not drop the policy report.
                val placement = lastShownPlacement
                mainHandler.post {
                    holdFullscreenGuard()
                    placement?.let { InterstitialPolicyRuntime.onAppodealShown(it) }
                }
            }

            override fun onInterstitialShowFailed() {
                mainHandler.post {
                    releaseFullscreenGuard()
                    lastShownPlacement = null
                }
            }

            override fun onInterstitialClicked() = Unit

            override fun onInterstitialClosed() {
                mainHandler.post {
                    releaseFullscreenGuard()
                    AdsFullscreenSessionGuard.forceReleaseForRewardUi()
                    // Only an ad whose key was recorded by show is reported as dismissed. A close
                    // with no recorded key, such as one after clear, reaches no listener.
                    val placement = lastShownPlacement
                    lastShownPlacement = null
                    if (placement != null) listener?.onDismissed(placement)
                }
            }

            override fun onInterstitialExpired() {
                mainHandler.post {
                    Log.d(TAG, "Interstitial expired")
                    releaseFullscreenGuard()
                }
            }
        })
    }

    override fun preload(activity: Activity, placement: String) {
        ensureCallbacks()
        if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
            Log.d(TAG, "Skip interstitial cache — SDK not initialized")
            return
        }
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) return
        Appodeal.cache(activity, Appodeal.INTERSTITIAL)
    }

    /**
     * The placement argument is ignored; readiness comes from the SDK's single interstitial cache.
     */
    override fun isReady(placement: String): Boolean {
        if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) return false
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL)
    }

    /**
     * Uses the same string as both the Appodeal placement and the policy tracking key.
     */
    override fun show(activity: Activity, placement: String): Boolean =
        show(activity, placement, placement)

    override fun show(
        activity: Activity,
        appodealPlacement: String,
        policyTrackingKey: String
    ): Boolean {
        ensureCallbacks()
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) return false
        // Set before Appodeal.show so the key is already in place when the shown callback reads
        // it.
        lastShownPlacement = policyTrackingKey
        val shown = Appodeal.show(
            activity,
            Appodeal.INTERSTITIAL,
            appodealPlacement
        )
        // On a false return the key and guard are reset here rather than left for a callback.
        if (!shown) {
            lastShownPlacement = null
            releaseFullscreenGuard()
            Log.w(TAG, "Interstitial show returned false appodeal=$appodealPlacement policy=$policyTrackingKey")
        }
        return shown
    }

    override fun clear() {
        lastShownPlacement = null
        releaseFullscreenGuard()
    }

    companion object {
        private const val TAG = "AppodealInterstitialAd"
    }
}
