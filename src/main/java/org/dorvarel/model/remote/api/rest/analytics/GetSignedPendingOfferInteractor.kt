/*
 * Fetches a signed offer for a pending purchase. It sends the product id together with the
 * purchase token, which the caller must place in the parameters Bundle under "token". getLifetime
 * returns 0.
 */
package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.analytics.OfferModel

import retrofit2.Call

@Singleton
class GetSignedPendingOfferInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<OfferModel, String>(context) {
    override fun makeCall(
        api: AnalyticsApi,
        productId: String,
        parameters: Bundle?,
        token: String
    ): Call<OfferModel> {
        // If the Bundle is null or has no "token" entry, makeCall throws IllegalArgumentException
        // and no Call is created.
        val purchaseToken =
            parameters?.getString("token") ?: throw IllegalArgumentException("No purchase token provided!")
        return api.getSignedPendingOffer(token, productId, purchaseToken)
    }

    override fun getLifetime(id: String, parameters: Bundle?): Long {
        return 0L
    }
}
