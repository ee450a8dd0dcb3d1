/*
 * Fetches paged statistics for a single match through getV7MatchStatistics, sending the match id,
 * offset, limit and a BIG_9 language. The paging values come from the optional Bundle keys
 * "offset" and "limit". getHash and makeCall read these keys in the same way, so each page gets
 * its own key. For example, offset 20 with no limit gives key (id, 20, 10) and requests 10 items
 * starting at 20.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.statistics.NewMatchStatisticsResponseModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager
import retrofit2.Call

@Singleton
class V7MatchStatisticsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<NewMatchStatisticsResponseModel, Long>(context) {

    companion object {
        private const val LIFETIME: Long = 0
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        // The default limit of 10 applies when parameters is null or when the Bundle has no
        // "limit" entry.
        val offset = parameters?.getInt("offset") ?: 0
        val limit = parameters?.getInt("limit", 10) ?: 10
        // The key covers the id and the paging values but not the language, so two pages of the
        // same match never share an entry.
        return HashCoder.hashCode(id, offset, limit)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<NewMatchStatisticsResponseModel> {
        // These reads have to stay identical to the ones in getHash; otherwise a cached entry
        // could be keyed to a different page than the one the request fetched.
        val offset = parameters?.getInt("offset") ?: 0
        val limit = parameters?.getInt("limit", 10) ?: 10
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        val call: Call<NewMatchStatisticsResponseModel> = bettingApi.getV7MatchStatistics(token, id,offset, limit,lang)

        return call
    }

    override fun invalidate(id: Long){

    }
}
