/*
 * Builds the Retrofit call for a paged, filtered list of competition history. It reads offset,
 * limit and filterState from the Bundle and adds the token and language. The id type is Long, but
 * makeCall never reads id, so only the Bundle shapes the request. Its policy matches the
 * private-challenges interactor: singleton, critical, lifetime 0 and two retries.
 */
package org.dorvarel.model.remote.api.rest.competitions

import android.content.Context
import android.os.Bundle
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.competitions.CompetitionHistoryResponseModel
import org.dorvarel.utils.SupportedLanguagesManager
import retrofit2.Call

@Singleton
class NewCompetitionsHistoryInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<CompetitionHistoryResponseModel, Long>(context) {

    override fun makeCall(
        api: NewVersionBettingApi,
        id: Long,
        parameters: Bundle,
        token: String,
    ): Call<CompetitionHistoryResponseModel> {
        // Defaults are offset 0, limit 10 and filterState 0. For example, a Bundle holding only
        // offset 20 asks for items 20 to 29 under filter 0.
        val offset = parameters.getInt("offset", 0)
        val limit = parameters.getInt("limit", 10)
        val filterState = parameters.getInt("filterState", 0)
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        
        Log.d("NewCompetitionsHistoryInteractor", "makeCall - offset: $offset, limit: $limit, filterState: $filterState, lang: $lang")
        // The path in this log line is a literal and is not taken from the call.
        Log.d("NewCompetitionsHistoryInteractor", "Making API call to /api/v7/competitions/history")
        
        // filterState comes before offset and limit here, unlike the order they are read in. Keep
        // it aligned with getNewCompetitionsHistory.
        return api.getNewCompetitionsHistory(
            token,
            filterState,
            offset,
            limit,
            lang
        )
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun invalidate(id: Long) {
        super.invalidate(id)
    }

    override fun isCritical(): Boolean = true

    override fun getLifetime(id: Long, parameters: Bundle): Long = 0 // No caching for history

    override fun getRetryCount(): Int = 2
}
