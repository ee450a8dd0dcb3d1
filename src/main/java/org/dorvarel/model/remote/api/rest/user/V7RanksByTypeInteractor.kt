package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.NewUserRankingItemModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

/**
 * Loads a ranking list for the String id in the app's supported language, and caches it per id and
 * language. invalidate recomputes the key through getHash with null parameters. That is enough
 * because getHash reads only the id and the locale.
 */
@Singleton
class V7RanksByTypeInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<List<NewUserRankingItemModel>, String>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<List<NewUserRankingItemModel>> =
        bettingApi.getV7RanksByType(
            token,
            id,
            SupportedLanguagesManager.getSupportedLanguage(
                context,
                SupportedLanguagesManager.LangTypeGroup.BIG_9
            )
        )

    /**
     * Example: id "A" under a locale whose language is "en" hashes the pair ("A", "en"). The key
     * uses the default locale's language code, which is looked up separately from the supported
     * language that makeCall sends.
     */
    override fun getHash(id: String, parameters: Bundle?): Int =
        HashCoder.hashCode(id, Locale.getDefault().language)

    override fun getLifetime(id: String, parameters: Bundle?): Long = LIFETIME

    override fun invalidate(id: String) {
        // Only the entry for the current default language is removed.
        removeFromCache(getHash(id, null))
    }

    companion object {
        /**
         * The lifetime is 60,000 ms, which is one minute.
         */
        private const val LIFETIME = 60_000L
    }
}
