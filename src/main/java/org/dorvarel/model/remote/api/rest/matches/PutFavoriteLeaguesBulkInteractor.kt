/*
 * Sends a whole list of favourite league ids in one request through postFavoriteLeaguesMatches,
 * with the token and a language code from the BIG_9 group. The parameters Bundle is ignored in
 * every hook.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class PutFavoriteLeaguesBulkInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseBody, List<Int>?>(context) {

    /**
     * A null list hashes to 0, but an empty list hashes to 1 under the List contract, although
     * both send the same empty list.
     */
    override fun getHash(id: List<Int>?, parameters: Bundle?): Int {
        return id?.hashCode() ?: 0
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: List<Int>?,
        parameters: Bundle?,
        token: String
    ): Call<ResponseBody> {

        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )

        // A null id becomes an empty list, so the call never gets null.
        return bettingApi.postFavoriteLeaguesMatches(token, id ?: emptyList(), lang)
    }

    override fun getLifetime(id: List<Int>?, parameters: Bundle?): Long {
        return 0
    }

}
