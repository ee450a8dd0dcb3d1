/*
 * Builds the Retrofit call that loads one bet list's info by id, sending the token and a language
 * code chosen from the BIG_9 group. The base interactor gets that call plus a fixed lifetime for
 * every id, and invalidate does nothing here.
 */
package org.dorvarel.model.remote.api.rest.user.bets

import android.content.Context
import android.os.Bundle
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class SingleBetInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<BetsListModel, Int>(context) {

    companion object {
        /**
         * Returned by getLifetime whatever the id or parameters.
         */
        private const val LIFETIME = 60_000L
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<BetsListModel> {
        Log.d("BETDIALOG", "LOADING SINGLE BETLIST INFO...")
        // The non-null assertion throws if context is null.
        return bettingApi.getSingleBetlistInfo(token, id, SupportedLanguagesManager.getSupportedLanguage(context!!, SupportedLanguagesManager.LangTypeGroup.BIG_9))
    }

    override fun invalidate(id: Int) {}

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }
}
