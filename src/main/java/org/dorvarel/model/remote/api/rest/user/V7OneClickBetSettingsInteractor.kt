/*
 * Fetches the user's one-click bet settings, sending only the auth token; the id and parameters
 * are ignored.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.user.OneClickBetSettingsModel

import retrofit2.Call

@Singleton
class V7OneClickBetSettingsInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<OneClickBetSettingsModel, Void?>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Void?,
        parameters: Bundle?,
        token: String
    ): Call<OneClickBetSettingsModel> =
        bettingApi.getV7OneClickBetSettings(token)

    /**
     * The lifetime is 120,000 ms, which is two minutes.
     */
    override fun getLifetime(id: Void?, parameters: Bundle?): Long = 120_000L

    /**
     * This removes nothing, so this interactor offers no way to drop the cached settings early.
     */
    override fun invalidate(id: Void?) {
    }
}
