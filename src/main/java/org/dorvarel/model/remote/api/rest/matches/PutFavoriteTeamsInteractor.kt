/*
 * Sends a list of team ids to the betting API with putFavoriteTeamsMatches, along with the auth
 * token and a BIG_9 language from SupportedLanguagesManager. The base interactor gets a
 * content-based key from getHash, a lifetime of 0 from getLifetime and the Call that makeCall
 * builds.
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
class PutFavoriteTeamsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseBody, List<Int>?>(context) {

    override fun getHash(id: List<Int>?, parameters: Bundle?): Int {
        // A null list maps to key 0, apart from the key of 1 that any empty list gets.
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
        // The language is looked up on every call, so a change of language takes effect on the
        // next request.
        val call: Call<ResponseBody> = bettingApi.putFavoriteTeamsMatches(token,id?: emptyList(),lang)

        return call
    }
}
