/*
 * Requests betting statistics for one match, optionally excluding bets above a threshold, and keys
 * each result by match id plus both filter values.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.utils.HashCoder

import retrofit2.Call

@Singleton
class MatchBettingStatsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<MatchBettingStatsModel, Long>(context) {
    override fun invalidate(id: Long) {
        // With null parameters the key uses false and 1000000, so only the entry stored under the
        // default filters is removed; results fetched with other filters keep their entries.
        removeFromCache(getHash(id,null))
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        // These literal keys and defaults must match the constants and defaults in makeCall, or a
        // key would not describe the request actually sent.
        return HashCoder.hashCode(
            id,
            parameters?.getBoolean("excludeWhales",false)?: false,
            parameters?.getLong("whaleThreshold",1000000L)?: 1000000L
        )
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<MatchBettingStatsModel> =
        bettingApi.getMatchBettingStats(
            token,
            id,
            parameters?.getBoolean(PARAM_EXCLUDE_WHALES,false)?: false,
            parameters?.getLong(PARAM_WHALE_THRESHOLD,1000000L)?: 1000000L
        )

    override fun getLifetime(id: Long, parameters: Bundle?): Long = LIFETIME

    companion object {
        private const val LIFETIME = 60000L
        const val PARAM_EXCLUDE_WHALES = "excludeWhales"
        const val PARAM_WHALE_THRESHOLD = "whaleThreshold"
    }
}
