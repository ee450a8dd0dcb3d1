/*
 * Loads profile statistics of type "ALL" for the Int id and caches them per id and default-locale
 * language. invalidate rebuilds the same key by calling getHash with null parameters, which works
 * because getHash ignores its parameters.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.profile.UserProfileStatsResponse
import org.dorvarel.utils.HashCoder

import retrofit2.Call

@Singleton
class UserProfileStatisticsInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<UserProfileStatsResponse, Int>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Int,
        parameters: Bundle?,
        token: String
    ): Call<UserProfileStatsResponse> =
        bettingApi.getUserProfileStatistics(token, id, STATS_TYPE_ALL)

    override fun getHash(id: Int, parameters: Bundle?): Int =
        HashCoder.hashCode(id, Locale.getDefault().language)

    override fun getLifetime(id: Int, parameters: Bundle?): Long = LIFETIME

    override fun invalidate(id: Int) {
        // Only the entry for the current default language is removed. Entries stored under another
        // language stay in the cache.
        removeFromCache(getHash(id, null))
    }

    companion object {
        private const val STATS_TYPE_ALL = "ALL"
        /**
         * The lifetime is 60,000 ms, which is one minute.
         */
        private const val LIFETIME = 60_000L
    }
}
