/*
 * Posts a cancel request for one bet list through the new betting API, keyed by the bet list id.
 * Callers use cancelBet, which hands the listener and id to the base load with no bundle; the base
 * then calls makeCall with the token, and the result arrives as a BetsListModel.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel

import retrofit2.Call

@Singleton
class CancelBetInteractor @Inject
constructor(context: Context) :
    BaseNewVersionBettingInteractor<BetsListModel, Long>(context) {

    // The hash is the Long id's own hash, so non-negative ids below 2^31 hash to themselves, e.g.
    // 42 gives 42.
    override fun getHash(id: Long, parameters: Bundle?): Int {
        return id.hashCode()
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<BetsListModel> {
        return bettingApi.postCancelBet(token, id)
    }

    fun cancelBet(listener: BaseCachedSharedInteractor.OnFetchedListener<BetsListModel, Long>, betlistId: Long) {
        load(listener, betlistId, null)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return 0
    }

    override fun invalidate(id: Long) {

    }

    override fun isCritical(): Boolean {
        return true
    }
}
