/*
 * Sends a list of sport ids to the betting API with putFavoriteSportsMatches, along with the auth
 * token and a BIG_9 language from SupportedLanguagesManager. The base interactor is given a key
 * derived from the list contents, a lifetime of 0 and the Retrofit Call that makeCall builds.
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
class PutFavoriteSportsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseBody, List<Int>?>(context) {

    override fun getHash(id: List<Int>?, parameters: Bundle?): Int {
        // Two lists with the same ids in the same order share a key, while [1, 2] and [2, 1]
        // usually differ, because List hashCode depends on element order.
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
        // A null id list is sent as an empty list, so the request always carries a list body.
        val call: Call<ResponseBody> = bettingApi.putFavoriteSportsMatches(token,id?: emptyList(),lang)

        return call
    }
}
