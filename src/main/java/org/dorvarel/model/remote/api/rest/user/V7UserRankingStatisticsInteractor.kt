/*
 * Fetches ranking statistics for a user, localized through SupportedLanguagesManager and
 * optionally capped by a "limit" bundle entry. Results are cached for 1000 × 60 = 60000 under a
 * key of the id, the locale language and the limit. invalidate rebuilds the key with a null
 * bundle.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.NewUserRankingStatisticsModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class V7UserRankingStatisticsInteractor @Inject constructor(context: Context) :
        BaseNewVersionBettingInteractor<NewUserRankingStatisticsModel, Int>(context) {

    companion object {
        private val LIFETIME = 1000L * 60
    }

    override fun invalidate(id: Int) {
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Int, parameters: Bundle?): Int {
        // A null bundle gives a limit of 4 in the key, but a bundle without "limit" gives 0 from
        // getInt. Those two cases therefore get different keys, and invalidate clears only the
        // limit-4 entry for the current locale.
        return HashCoder.hashCode(id, Locale.getDefault().language, parameters?.getInt("limit") ?: 4)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewUserRankingStatisticsModel> {
        // The limit goes out as null when there is no bundle and as 0 when the bundle lacks the
        // entry.
        return bettingApi.getV7UserRankingStatistics(token, id, SupportedLanguagesManager.getSupportedLanguage(context,
                SupportedLanguagesManager.LangTypeGroup.BIG_9), parameters?.getInt("limit"))
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }
}
