/*
 * Sends a subscription purchase to the server and returns its Boolean answer. The product id
 * arrives as id, while the store environment and the purchase token come from the Bundle. Nothing
 * is cached and nothing is invalidated.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.billing.SubscriptionPurchaseRequestModel

import retrofit2.Call

/**
 * Calls [NewVersionBettingApi.makeV7SubscriptionPurchase]; the body carries environment, product id and purchase token.
 */
@Singleton
class V7MakeSubscriptionPurchaseInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<Boolean, String?>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: String?,
        parameters: Bundle?,
        token: String
    ): Call<Boolean> {
        // If there is no Bundle, or it has no "environment" key, the environment falls back to
        // "google".
        val environment = parameters?.getString("environment") ?: "google"
        // The purchase token is read from the "token" key and is separate from the auth token
        // argument.
        val purchaseToken = parameters?.getString("token") ?: ""
        // A null id is sent as an empty product id rather than as null.
        val body = SubscriptionPurchaseRequestModel(
            environment,
            id.orEmpty(),
            purchaseToken
        )
        return bettingApi.makeV7SubscriptionPurchase(token, body)
    }

    override fun getLifetime(id: String?, parameters: Bundle?): Long = 0L

    override fun invalidate(id: String?) = Unit
}
