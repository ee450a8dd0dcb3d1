/*
 * Sends a list of sport ids to the betting API with postFavoriteSportsMatches, along with the auth
 * token and the language that SupportedLanguagesManager picks for the BIG_9 group. It does this by
 * filling in the three hooks of BaseNewVersionBettingInteractor: getHash gives the cache key,
 * getLifetime gives the lifetime and makeCall builds the Retrofit Call.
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
class PutFavoriteSportsBulkInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseBody, List<Int>?>(context) {

    override fun getHash(id: List<Int>?, parameters: Bundle?): Int {
        // A null list gets key 0, and an empty list gets key 1 by the List hashCode contract, yet
        // makeCall sends an empty list for both.
        return id?.hashCode() ?: 0
    }

    override fun getLifetime(id: List<Int>?, parameters: Bundle?): Long {
        return 0
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: List<Int>?,
        parameters: Bundle?,
        token: String
    ): Call<ResponseBody> {
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        val call: Call<ResponseBody> = bettingApi.postFavoriteSportsMatches(token,id?: emptyList(),lang)

        return call
    }
}
