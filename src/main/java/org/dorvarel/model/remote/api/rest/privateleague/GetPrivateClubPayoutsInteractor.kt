/*
 * Lists the payouts for the given String id, which is passed straight to the API together with the
 * token. The cache key depends on the id alone, and the parameter Bundle is ignored throughout.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPayoutDto

import retrofit2.Call

@Singleton
class GetPrivateClubPayoutsInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<List<PrivateClubPayoutDto>, String>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<List<PrivateClubPayoutDto>> {
        return api.getPrivateClubPayouts(token, id)
    }

    /**
     * For id "abc", the key is the hash of "pc_payouts_abc".
     */
    override fun getHash(id: String, parameters: Bundle?) = "pc_payouts_$id".hashCode()

    /**
     * 15_000 is three times the 5_000 used for the member and bet lookups in this package.
     */
    override fun getLifetime(id: String, parameters: Bundle?) = 15_000L
}
