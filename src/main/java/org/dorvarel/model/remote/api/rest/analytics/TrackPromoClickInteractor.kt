package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor

import retrofit2.Call

/**
 * Reports a click on the promo banner of a match; the key is the match id.
 */
@Singleton
class TrackPromoClickInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<ResponseBody, Long>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        matchId: Long,
        parameters: Bundle?,
        token: String
    ): Call<ResponseBody> {
        return api.trackPromoClick(token, matchId)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long = 0L
}
