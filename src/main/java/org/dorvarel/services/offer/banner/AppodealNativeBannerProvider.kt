/*
 * Shows an Appodeal native ad inside a banner view. fillView either registers a loaded ad on the
 * NativeAdView it finds in the given view, or hides the banner when the last load failed or promos
 * are off, or stores the view as pendingView and calls requestNew. requestNew allows a new load
 * only when none is in flight and the cooldown has passed. The native callbacks are shared across
 * the Appodeal SDK and are installed once. They run on the main thread, fill or hide the stored
 * view, and then clear it.
 */
package org.dorvarel.services.offer.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.appodeal.ads.nativead.NativeAdView
import org.dorvarel.R
import org.dorvarel.services.analytics.AnalyticsHelper
import org.dorvarel.services.offer.PromoService

class AppodealNativeBannerProvider(
    private val context: Activity,
    private val promoService: PromoService
) : BannerProvider {

    private var isError = false
    private var isRequestingAds = false
    private var lastRequestTime = 0L
    private var pendingView: View? = null
    private var registeredAdView: NativeAdView? = null
    private var callbacksInstalled = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var bannerController: BannerController? = null

    override val layoutId: Int
        get() = R.layout.native_ad_banner

    override fun requestNew() {
        val currentTime = System.currentTimeMillis()
        // lastRequestTime starts at 0, so the first request passes. With requests at 1000 ms and
        // 4000 ms, the second is skipped because the gap is 3000 < 5000, while one at 6000 ms
        // would load.
        if (!isRequestingAds && currentTime - lastRequestTime >= REQUEST_COOLDOWN_MS
            && promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)
        ) {
            loadNativeAd()
        }
    }

    private fun ensureCallbacks() {
        if (callbacksInstalled) return
        // The flag is set before the callbacks are registered, so each provider instance registers
        // them only once.
        callbacksInstalled = true
        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {
                // Posting to the main looper keeps flag changes and view work on the UI thread.
                mainHandler.post {
                    isRequestingAds = false
                    isError = false
                    pendingView?.let { v ->
                        fillView(bannerController, v)
                        pendingView = null
                    }
                }
            }

            override fun onNativeFailedToLoad() {
                mainHandler.post {
                    isRequestingAds = false
                    isError = true
                    Log.w(TAG, "Native ad load failed")
                    // The banner is hidden only if a view is still waiting for this load.
                    if (pendingView != null) {
                        bannerController?.hideBanner()
                        pendingView = null
                    }
                }
            }

            override fun onNativeShown(nativeAd: NativeAd?) {
                AnalyticsHelper.logAdImpression("native", "appodeal", null)
            }

            override fun onNativeShowFailed(nativeAd: NativeAd?) {
                Log.w(TAG, "Native show failed")
            }

            override fun onNativeClicked(nativeAd: NativeAd?) {}

            override fun onNativeExpired() {
                Log.d(TAG, "Native expired")
            }
        })
    }

    private fun loadNativeAd() {
        if (context.isFinishing) return
        if (!Appodeal.isInitialized(Appodeal.NATIVE)) {
            Log.d(TAG, "Skipping native load — Appodeal not initialized yet")
            return
        }
        ensureCallbacks()
        isRequestingAds = true
        lastRequestTime = System.currentTimeMillis()
        isError = false
        // If an ad is already cached, no request goes out; the flag is cleared at once and any
        // waiting view is filled directly.
        if (!Appodeal.isLoaded(Appodeal.NATIVE)) {
            Appodeal.cache(context, Appodeal.NATIVE)
        } else {
            isRequestingAds = false
            pendingView?.let { v ->
                fillView(bannerController, v)
                pendingView = null
            }
        }
    }

    override fun release() {
        val v = pendingView
        // pendingView is cleared first so a later load callback finds no view to fill.
        pendingView = null
        bannerController = null
        registeredAdView?.destroy()
        registeredAdView = null
        if (v != null) {
            findNativeAdView(v)?.destroy()
        }
    }

    override fun fillView(bannerController: BannerController?, view: View) {
        this.bannerController = bannerController
        // While isError is set, fillView hides the banner without loading again. Only loadNativeAd
        // or a successful load callback clears the flag.
        if (isError || !promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)) {
            bannerController?.hideBanner()
            return
        }
        if (!Appodeal.isLoaded(Appodeal.NATIVE)) {
            pendingView = view
            requestNew()
            return
        }
        // Only one ad is taken. An empty result is handled the same way as a missing cached ad.
        val nativeAd = Appodeal.getNativeAds(1).firstOrNull()
        if (nativeAd == null) {
            pendingView = view
            requestNew()
            return
        }
        // If the layout has no NativeAdView, the method returns and leaves the banner as it was.
        val adView = findNativeAdView(view) ?: return
        adView.visibility = View.VISIBLE
        registeredAdView = adView
        // The placement-aware overload is used only when the "default" placement can show.
        if (Appodeal.canShow(Appodeal.NATIVE, "default")) {
            adView.registerView(nativeAd, "default")
        } else {
            adView.registerView(nativeAd)
        }
    }

    /**
     * Searches depth-first in child order and returns the first NativeAdView it finds, or the view
     * itself if it is one.
     */
    private fun findNativeAdView(view: View): NativeAdView? {
        if (view is NativeAdView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findNativeAdView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        private const val TAG = "AppodealNativeBanner"
        private const val REQUEST_COOLDOWN_MS = 5000L
    }
}
