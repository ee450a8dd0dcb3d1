/*
 * Fetches information about one offer by id as a raw String, always asking for the DYNAMIC offer
 * type. getLifetime returns 0.
 */
package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.analytics.OfferType

import retrofit2.Call

@Singleton
class GetSingleOfferInfoInteractor @Inject constructor(
    context: Context
): BaseAnalyticsInteractor<String, String>(context) {
    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<String> {
        // The offer type is fixed, so offers of other types cannot be queried through this
        // interactor.
        return api.getSingleOfferInfo(token, id, OfferType.DYNAMIC)
    }

    override fun getLifetime(id: String, parameters: Bundle?): Long {
        return 0L
    }
}
