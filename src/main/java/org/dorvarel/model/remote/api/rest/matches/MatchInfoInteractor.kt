/*
 * Fetches details for one match in a language from the BIG_9 group and keys the result by match id
 * alone.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class MatchInfoInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<MatchDetailsResponseModel, Int>(context) {
    override fun getHash(id: Int, parameters: Bundle?): Int {
        // An Int's hash is its own value, so match 42 gets key 42; the language is not in the key,
        // so a language change maps to the same entry.
        return id.hashCode()
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Int,
        parameters: Bundle?,
        token: String
    ): Call<MatchDetailsResponseModel> =
        bettingApi.getMatchInfo(
            token,
            id,
            SupportedLanguagesManager.getSupportedLanguage(
                context,
                SupportedLanguagesManager.LangTypeGroup.BIG_9
            )
        )

    /**
     * A sixth of the betting-stats lifetime.
     */
    override fun getLifetime(id: Int, parameters: Bundle?): Long = 10000L

    override fun getRetryCount(): Int = 3

    override fun isCritical(): Boolean = true
}
