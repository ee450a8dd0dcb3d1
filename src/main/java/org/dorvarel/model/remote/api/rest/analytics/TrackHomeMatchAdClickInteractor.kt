/*
 * Reports a click on a home match ad by sending its ad id to the analytics API. The reply is kept
 * as an unparsed ResponseBody, and getLifetime returns 0.
 */
package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor

import retrofit2.Call

@Singleton
class TrackHomeMatchAdClickInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<ResponseBody, String>(context) {
    override fun makeCall(
        api: AnalyticsApi,
        adId: String,
        parameters: Bundle?,
        token: String
    ): Call<ResponseBody> {
        // The ad id serves as the interactor's id key, so the parameters Bundle is not read.
        return api.trackHomeMatchAdClick(token, adId)
    }

    override fun getLifetime(id: String, parameters: Bundle?): Long = 0L
}
