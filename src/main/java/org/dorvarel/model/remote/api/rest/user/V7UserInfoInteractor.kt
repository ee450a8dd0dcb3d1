/*
 * Loads a user's profile info localized to the app's supported language. It caches the result
 * under a key built from the id and the device locale language, and keeps it for 1000 × 60 =
 * 60000. invalidate removes that key, so other code can force a fresh fetch for one user.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.NewUserInfoModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class V7UserInfoInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewUserInfoModel, Int>(context) {

    companion object {
        private val LIFETIME = 1000L * 60
    }

    override fun invalidate(id: Int) {
        // getHash ignores parameters, so the null bundle yields the key a fetch under the current
        // locale used. An entry stored while another locale was active keeps its own key and is
        // not removed.
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Int, parameters: Bundle?): Int {
        return HashCoder.hashCode(id, Locale.getDefault().language)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewUserInfoModel> {
        return bettingApi.getV7UserInfo(token, id,
                SupportedLanguagesManager.getSupportedLanguage(context,
                        SupportedLanguagesManager.LangTypeGroup.BIG_9))
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }
}
