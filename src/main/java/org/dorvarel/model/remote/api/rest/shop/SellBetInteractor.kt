package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.shop.SellResultModel

import retrofit2.Call

/**
 * Sells a bet list; the id is the bet list id and params carry the quoted coefficient under
 * "coef", so the server can refuse the sale when the offer has moved.
 */
@Singleton
class SellBetInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<ResponseModel<SellResultModel>, Long>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<ResponseModel<SellResultModel>> {
        val coefficient = parameters?.getFloat("coef")?.toDouble() ?: 0.0
        return bettingApi.sellBet(token, SellBetParams(id, coefficient))
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return 0
    }
}
