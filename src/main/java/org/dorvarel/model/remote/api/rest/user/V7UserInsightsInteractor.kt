/*
 * Requests a user's insights by id and caches them under a key made from the id alone. The
 * lifetime is 1000 × 10 = 10000, a sixth of the 60000 the info and rank interactors use.
 * invalidate drops that single entry.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.utils.HashCoder

import retrofit2.Call

@Singleton
class V7UserInsightsInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<UserInsightsModel, Int>(context) {

    companion object {
        private val LIFETIME_MS = 1000L * 10
    }

    override fun invalidate(id: Int) {
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Int, parameters: Bundle?): Int {
        // Language and parameters are left out of the key, so one entry serves every locale, and
        // invalidate with a null bundle always reaches it.
        return HashCoder.hashCode(id)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<UserInsightsModel> {
        return bettingApi.getV7UserInsights(token, id)
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME_MS
    }
}
