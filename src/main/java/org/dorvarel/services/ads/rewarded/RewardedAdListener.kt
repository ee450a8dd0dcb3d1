package org.dorvarel.services.ads.rewarded

/**
 * Rewarded ad events, keyed by placement.
 */
interface RewardedAdListener {

    fun onAdLoaded(placement: String)

    fun onAdFailedToLoad(placement: String, reason: String)

    /** [network] is the ad network that served the ad, when known. */
    fun onAdShown(placement: String, network: String?)

    fun onAdFailedToShow(placement: String, reason: String)

    fun onUserEarnedReward(placement: String)

    fun onAdDismissed(placement: String, finished: Boolean)

    fun onAdExpired(placement: String)
}
