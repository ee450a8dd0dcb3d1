/*
 * Builds the request for a page of relevant teams for an Int id. It reads paging, search text and
 * a date filter from an optional Bundle, and adds a language code and the caller's token. It fills
 * the hooks that BaseNewVersionBettingInteractor declares: hash, lifetime, retry count,
 * criticality and the Retrofit Call.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.teams.NewTeamsResponse
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class NewTeamsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<NewTeamsResponse, Int>(context) {

    override fun getRetryCount(): Int = 1

    override fun isCritical(): Boolean = true

    /**
     * Integer.hashCode of an Int is the value itself, so id 42 gives hash 42, and the bundle never
     * changes the hash.
     */
    override fun getHash(id: Int, parameters: Bundle?): Int {
        return Integer.hashCode(id)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewTeamsResponse> {
        // The defaults 0 and 10 apply when the whole bundle is null or lacks the key.
        val offset = parameters?.getInt("offset") ?: 0
        val limit = parameters?.getInt("limit", 10) ?: 10
        // A missing key makes getString return null, so both strings fall back to empty text
        // rather than null.
        val searchTerm = parameters?.getString("searchTerm") ?: ""
        val matchDateFilter = parameters?.getString("matchDateFilter") ?: ""
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.DEFAULT_4)
        return bettingApi.getRelevantTeams(token, offset, limit, id, searchTerm, matchDateFilter, lang)
    }

    /**
     * The lifetime is 0 for every id and parameter set.
     */
    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return 0
    }

}
