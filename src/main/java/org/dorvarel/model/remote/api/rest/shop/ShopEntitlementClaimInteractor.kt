/*
 * Claims a shop entitlement by its Long id: makeCall passes the auth token and the id to the claim
 * endpoint, and the base interactor runs the call it returns. A zero lifetime and an invalidate
 * that does nothing mean each claim is a fresh request and there is nothing to evict.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.shop.ShopEntitlementClaimResultModel

import retrofit2.Call

/**
 * Calls [org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi.claimShopEntitlement].
 * Claim results are not cached.
 */
@Singleton
class ShopEntitlementClaimInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<ShopEntitlementClaimResultModel, Long>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<ShopEntitlementClaimResultModel> =
        bettingApi.claimShopEntitlement(token, id)

    /**
     * A zero lifetime goes with the class rule that claim results are not kept.
     */
    override fun getLifetime(id: Long, parameters: Bundle?): Long = 0L

    override fun invalidate(id: Long) {
        // No cache for claims.
    }
}
