/*
 * Loads the caller's private clubs as a list, with the request identified only by the token. The
 * id and the Bundle are ignored.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

import retrofit2.Call

@Singleton
class GetMyPrivateClubsInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<List<PrivateClubDto>, Unit>(context) {
    override fun makeCall(analyticsApi: AnalyticsApi, id: Unit, parameters: Bundle?, token: String): Call<List<PrivateClubDto>> {
        return analyticsApi.getMyPrivateClubs(token)
    }
    /**
     * A constant key: every call maps to the same hash whatever its arguments, and nothing in
     * these overrides varies it by token.
     */
    override fun getHash(id: Unit, parameters: Bundle?): Int = "my_private_clubs".hashCode()
    /**
     * 15000L is the largest lifetime among these private club interactors.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 15000L
}
