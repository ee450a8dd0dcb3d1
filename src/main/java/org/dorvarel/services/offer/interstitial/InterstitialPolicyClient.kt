/*
 * Fetches the interstitial policy from the server and hands the result to
 * InterstitialPolicyRuntime. Construction installs a forced refresh as the runtime's
 * session-refresh hook. Refresh asks the runtime's freshness check first, then applies a
 * successful response or records the failure.
 */
package org.dorvarel.services.offer.interstitial

import android.content.Context
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.promo.GetInterstitialPolicyInteractor
import org.dorvarel.model.remote.entity.promo.InterstitialPolicyResponse

@Singleton
class InterstitialPolicyClient @Inject constructor(
    private val context: Context,
    private val getInterstitialPolicyInteractor: GetInterstitialPolicyInteractor
) {

    private companion object {
        private const val TAG = "InterstitialPolicy"
    }

    init {
        // The hook always passes force as true, so a session refresh reaches shouldFetch with
        // force set.
        InterstitialPolicyRuntime.onSessionRefresh = { refresh(force = true) }
    }

    fun refresh(force: Boolean) {
        if (!InterstitialPolicyRuntime.shouldFetch(context, force)) {
            Log.d(TAG, "policy cache is still fresh")
            return
        }
        getInterstitialPolicyInteractor.load({
            // A fetch counts as a success only with a SUCCESS stat and a non-null model; any other
            // outcome is recorded as a failed fetch.
            if (it.stat == FetchStat.SUCCESS && it.model != null) {
                InterstitialPolicyRuntime.applyServerPolicy(context, it.model as InterstitialPolicyResponse)
            } else {
                InterstitialPolicyRuntime.noteFetchFailed(context)
                Log.w(TAG, "policy load failed: stat=${it.stat}")
            }
        }, null, null)
    }

    fun clear() {
        InterstitialPolicyRuntime.clearUser(context)
    }
}
