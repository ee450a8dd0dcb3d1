/*
 * Sends a list of team ids to the betting API with postFavoriteTeamsMatches, along with the auth
 * token and a BIG_9 language from SupportedLanguagesManager. The base interactor gets a key built
 * from the list contents, a lifetime of 0 and the Call that makeCall builds.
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
class PutFavoriteTeamsBulkInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseBody, List<Int>?>(context) {

    override fun getHash(id: List<Int>?, parameters: Bundle?): Int {
        // The key depends only on the ids: the Bundle is ignored, and a null list gets 0.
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
        // Null ids turn into an empty list before the call is made, so a null list and an empty
        // list send the same request.
        val call: Call<ResponseBody> = bettingApi.postFavoriteTeamsMatches(token,id?: emptyList(),lang)

        return call
    }
}
