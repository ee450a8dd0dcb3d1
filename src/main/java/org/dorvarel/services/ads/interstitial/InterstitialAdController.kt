package org.dorvarel.services.ads.interstitial

import android.app.Activity

/**
 * Loads and shows interstitial ads.
 */
interface InterstitialAdController {

    fun setListener(listener: InterstitialAdListener?)

    fun preload(activity: Activity, placement: String)

    fun isReady(placement: String): Boolean

    /** @return true when the ad network started showing the ad */
    fun show(activity: Activity, placement: String): Boolean

    /**
     * Shows at [appodealPlacement] and reports the show and dismissal under [policyTrackingKey].
     */
    fun show(activity: Activity, appodealPlacement: String, policyTrackingKey: String): Boolean

    fun clear()
}
