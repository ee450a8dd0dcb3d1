/*
 * Loads sell info for one bet list from the new betting API, using the hash of the bet list id as
 * its cache key. getLifetime gives every id the value 30000, and invalidate clears the entry found
 * through getHash, so changing either hash use alone would leave entries unreachable.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel

import retrofit2.Call

@Singleton
class GetSellBetInfoInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<SellBetInfoModel, Long>(context) {

    override fun invalidate(id: Long) {
        removeFromCache(getHash(id, null))
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        return id.hashCode()
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<SellBetInfoModel> {
        return bettingApi.getSellBetInfo(token, id)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return 30000
    }
}
