/*
 * Fetches the history of a single match through getV7MatchHistory, and it is the only interactor
 * here with a non-zero lifetime. Entries are keyed by the match id together with the device
 * default language. The request itself carries the BIG_9 language from SupportedLanguagesManager.
 * invalidate rebuilds the key for the current default language and removes that one entry.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.history.NewMatchHistoryResponseModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager
import retrofit2.Call

@Singleton
class V7MatchHistoryInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<List<NewMatchHistoryResponseModel>, Long>(context) {

    companion object {
        private const val LIFETIME: Long = 300000
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        // Adding the default language gives each device locale its own entry, so a history cached
        // under one locale is not reused after the locale changes.
        return HashCoder.hashCode(id, Locale.getDefault().language)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<List<NewMatchHistoryResponseModel>> {
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        val call: Call<List<NewMatchHistoryResponseModel>> = bettingApi.getV7MatchHistory(token, id,lang)

        return call
    }

    override fun invalidate(id: Long){
        // The key is built from the locale in effect right now, so entries stored under other
        // locales stay in the cache.
        removeFromCache(getHash(id, null))
    }
}
