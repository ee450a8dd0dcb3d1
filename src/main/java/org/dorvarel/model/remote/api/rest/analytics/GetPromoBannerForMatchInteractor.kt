package org.dorvarel.model.remote.api.rest.analytics

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.promo.PromoBanner

import retrofit2.Call

/**
 * The promo banner shown on a match; the key is the match id.
 */
@Singleton
class GetPromoBannerForMatchInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PromoBanner, Long>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        matchId: Long,
        parameters: Bundle?,
        token: String
    ): Call<PromoBanner> {
        return api.getPromoBannerForMatch(token, matchId)
    }

    /**
     * The match screens share one banner per match for ten minutes.
     */
    override fun getLifetime(id: Long, parameters: Bundle?): Long = 10 * 60 * 1000L
}
