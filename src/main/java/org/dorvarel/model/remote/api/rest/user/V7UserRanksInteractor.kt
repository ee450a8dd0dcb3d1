/*
 * Loads a user's ranks localized to the SupportedLanguagesManager BIG_9 language. It caches them
 * for 1000 × 60 = 60000 under a key of the id and the device locale language. invalidate
 * recomputes that key with a null bundle, so the entry for the active locale can be dropped before
 * the next fetch.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.NewUserRanksModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class V7UserRanksInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewUserRanksModel, Int>(context) {

    companion object {
        private val LIFETIME = 1000L * 60
    }

    override fun invalidate(id: Int) {
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Int, parameters: Bundle?): Int {
        // parameters never enter the key, so every call for one id under one locale shares a
        // single cache entry.
        return HashCoder.hashCode(id, Locale.getDefault().language)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewUserRanksModel> {
        return bettingApi.getV7UserRanks(token, id, SupportedLanguagesManager.getSupportedLanguage(context,
                SupportedLanguagesManager.LangTypeGroup.BIG_9))
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }
}
