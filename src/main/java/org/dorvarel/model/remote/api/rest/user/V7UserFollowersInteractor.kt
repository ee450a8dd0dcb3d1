/*
 * Fetches one page of a user's followers through BaseNewVersionBettingInteractor. The same offset
 * and limit defaults feed both getHash and makeCall. The key also carries the device locale
 * language, while the request carries the language chosen by SupportedLanguagesManager from its
 * BIG_9 group. getLifetime gives zero for every page.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.NewUserFollowersModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class V7UserFollowersInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewUserFollowersModel, Int>(context) {

    companion object {
        private val LIFETIME = 0L
    }

    /**
     * The limit falls back to 10 when parameters is null or has no "limit" entry. These defaults
     * match makeCall, so each page gets its own key.
     */
    override fun getHash(id: Int, parameters: Bundle?): Int{
        // Bundle.getInt already returns 0 for a missing entry, so the elvis only covers a null
        // bundle. For example, offset 20 with limit 10 keys the third page of ten followers.
        val offset = parameters?.getInt("offset") ?: 0
        val limit = parameters?.getInt("limit", 10) ?: 10
        // The key uses Locale.getDefault().language, not the language sent to the server, so
        // switching the device locale produces a different key for the same page.
        return HashCoder.hashCode(id, offset, limit, Locale.getDefault().language)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewUserFollowersModel> {
        return bettingApi.getV7UserFollowers(token, id, parameters?.getInt("offset") ?: 0,
                parameters?.getInt("limit", 10) ?: 10,
                SupportedLanguagesManager.getSupportedLanguage(context,
                        SupportedLanguagesManager.LangTypeGroup.BIG_9))
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun invalidate(id: Int) {

    }
}
