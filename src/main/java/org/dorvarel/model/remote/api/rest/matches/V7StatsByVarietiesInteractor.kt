/*
 * Fetches per-variety statistics for a single match through getV7StatsByVarieties, sending only
 * the token and the match id. The key comes from the id alone, the lifetime is 0, and invalidate
 * removes the entry for one id by rebuilding its key with null parameters.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.statistics.VarietyStatsModel
import org.dorvarel.utils.HashCoder
import retrofit2.Call

@Singleton
class V7StatsByVarietiesInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<List<VarietyStatsModel>, Long>(context) {

    companion object {
        private const val LIFETIME: Long = 0
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        // The key does not use the Bundle or the language, so there is exactly one key per match
        // id.
        return HashCoder.hashCode(id)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<List<VarietyStatsModel>> {
        val call: Call<List<VarietyStatsModel>> = bettingApi.getV7StatsByVarieties(token, id)

        return call
    }

    override fun invalidate(id: Long){
        // The key rebuilt here matches the one from any earlier request for this id, because
        // getHash ignores the parameters.
        removeFromCache(getHash(id, null))
    }
}
