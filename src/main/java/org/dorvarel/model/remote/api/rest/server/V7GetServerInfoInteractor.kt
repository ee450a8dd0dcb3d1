/*
 * Requests server info from the new betting API through the shared base interactor, which calls
 * makeCall with the API, id, parameters and token. The id type is Void, so only the optional
 * language in the bundle shapes the request.
 */
package org.dorvarel.model.remote.api.rest.server

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.server.ServerInfoModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class V7GetServerInfoInteractor @Inject
constructor(context: Context) :
    BaseNewVersionBettingInteractor<ServerInfoModel, Void>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Void?,
        parameters: Bundle?,
        token: String
    ): Call<ServerInfoModel> {

        // A "lang" string in the bundle wins; when the bundle or that key is absent, the language
        // comes from SupportedLanguagesManager for the DEFAULT_4 group.
        val lang = parameters?.getString("lang")
            ?: SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.DEFAULT_4)

        return bettingApi.getV7ServerInfo("", lang)
    }

    override fun getLifetime(id: Void?, parameters: Bundle?): Long {
        return 0L
    }

    override fun invalidate(id: Void?) {

    }

}
