/*
 * Asks the analytics API to sign the offer with the given id. The request carries the Android OS
 * type string and the fixed build number from AnalyticsTrackDeviceParams. getLifetime returns 0.
 */
package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.R
import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.analytics.OfferModel

import retrofit2.Call

@Singleton
class GetSignatureForOfferInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<OfferModel, String>(context) {
    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<OfferModel> {
        // The OS type comes from a string resource here, while PostTrackEventInteractor uses the
        // TrackRequestOsType enum.
        val osType = context.getString(R.string.analytics_api_os_type_android)
        return api.getSignedOffer(token, id, osType, AnalyticsTrackDeviceParams.buildNumber())
    }

    override fun getLifetime(id: String, parameters: Bundle?): Long {
        return 0L
    }
}
