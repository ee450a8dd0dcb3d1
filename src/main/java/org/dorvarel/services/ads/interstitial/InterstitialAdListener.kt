/*
 * Callback through which the interstitial controller reports a closed ad by its tracking key.
 */
package org.dorvarel.services.ads.interstitial

interface InterstitialAdListener {
    fun onDismissed(adUnitId: String)
}
