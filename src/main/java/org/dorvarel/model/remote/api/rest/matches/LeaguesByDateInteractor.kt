/*
 * Builds the leagues-by-date request from an optional Bundle, filling defaults when the Bundle or
 * a key is absent, and derives the cache key for that request.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle

import java.time.LocalDate
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.leagues.NewLeaguesResponse
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class LeaguesByDateInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<NewLeaguesResponse, Int>(context) {
    override fun getHash(id: Int?, parameters: Bundle?): Int {
        // Bundle.getInt already returns 0 for a missing key, so this default matters only when the
        // Bundle itself is null.
        val sportId = parameters?.getInt("sportId") ?: 0
        // With no date given, today's date in the device's default zone is used, so the key
        // changes after local midnight.
        val date = parameters?.getString("date") ?: LocalDate.now().toString()
        // Only id, sportId and date form the key, so requests differing only in offset, limit or
        // search term share one; id 5 with sportId 2 gives "5-2-" followed by the date.
        return "$id-${sportId}-${date}".hashCode()
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Int?,
        parameters: Bundle?,
        token: String
    ): Call<NewLeaguesResponse> =
        bettingApi.getLeaguesByDate(
            token,
            parameters?.getInt("offset") ?: 0,
            parameters?.getInt("limit", 10) ?: 10,
            parameters?.getInt("sportId") ?: 0,
            parameters?.getString("searchTerm") ?: "",
            parameters?.getString("date") ?: LocalDate.now().toString(),
            ZoneId.systemDefault().id,
            SupportedLanguagesManager.getSupportedLanguage(
                context,
                SupportedLanguagesManager.LangTypeGroup.DEFAULT_4
            )
        )

    override fun getLifetime(id: Int?, parameters: Bundle?): Long = 0

    override fun getRetryCount(): Int = 1

    override fun isCritical(): Boolean = true
}
