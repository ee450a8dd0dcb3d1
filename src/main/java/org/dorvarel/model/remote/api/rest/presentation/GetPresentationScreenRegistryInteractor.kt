/*
 * Fetches the presentation screen registry through AnalyticsApi, passing only the token, so the
 * Unit id and the Bundle have no effect on the request. It overrides the makeCall and getLifetime
 * hooks of BaseAnalyticsInteractor but not getHash, so the base class's default key is used.
 */
package org.dorvarel.model.remote.api.rest.presentation

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.presentation.PresentationScreenRegistryDto

import retrofit2.Call

@Singleton
class GetPresentationScreenRegistryInteractor @Inject constructor(context: Context) :
    BaseAnalyticsInteractor<PresentationScreenRegistryDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PresentationScreenRegistryDto> {
        return api.getPresentationScreenRegistry(token)
    }

    /**
     * Returns the fixed 3600000L for every argument, which is far above the 0L to 15000L returned
     * by the other interactors here.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 3600000L
}
