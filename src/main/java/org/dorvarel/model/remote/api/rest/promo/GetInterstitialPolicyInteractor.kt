/*
 * Fetches the interstitial policy from AnalyticsApi by passing only the token to
 * getInterstitialPolicy, ignoring the Void id and the parameters Bundle. The resulting Call goes
 * to BaseAnalyticsInteractor.
 */
package org.dorvarel.model.remote.api.rest.promo

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.promo.InterstitialPolicyResponse

import retrofit2.Call

@Singleton
class GetInterstitialPolicyInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<InterstitialPolicyResponse, Void>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Void?,
        parameters: Bundle?,
        token: String
    ): Call<InterstitialPolicyResponse> {
        return api.getInterstitialPolicy(token)
    }

    /**
     * Returns 0 whatever the arguments. The base class decides what a zero lifetime means.
     */
    override fun getLifetime(id: Void?, parameters: Bundle?): Long = 0
}
