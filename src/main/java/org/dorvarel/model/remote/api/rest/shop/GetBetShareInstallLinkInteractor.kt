/*
 * Fetches the install link used to share one bet list, keyed by the bet list id. invalidate
 * removes the cache entry stored under the value getHash produces, so the two must stay in step;
 * fetchBetInstallUrl relies on that to drop any earlier link before each load.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.share.BetShareInstallLinkResponse

import retrofit2.Call

@Singleton
class GetBetShareInstallLinkInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<BetShareInstallLinkResponse, Long>(context) {

    override fun invalidate(id: Long) {
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Long, parameters: Bundle?): Int = id.hashCode()

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<BetShareInstallLinkResponse> =
        bettingApi.getBetShareInstallLink(token, id)

    override fun getLifetime(id: Long, parameters: Bundle?): Long = 0
}
