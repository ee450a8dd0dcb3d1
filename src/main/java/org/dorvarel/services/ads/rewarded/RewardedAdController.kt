package org.dorvarel.services.ads.rewarded

import android.app.Activity

/**
 * Loads and shows rewarded video ads; events reach the [RewardedAdListener].
 */
interface RewardedAdController {

    fun setListener(listener: RewardedAdListener?)

    fun preload(activity: Activity, placement: String)

    /** Runs a preload that was deferred until the ad SDK was initialized. */
    fun flushPendingCache()

    fun isReady(placement: String): Boolean

    fun isLoading(placement: String): Boolean

    fun show(activity: Activity, placement: String, logicalPlacement: String)

    fun isShowing(): Boolean

    fun clear()
}
