/*
 * Lists the round summaries of a private club identified by the String id, which is passed to the
 * API with the token. The cache key is built from the id alone and the Bundle is not read.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

import retrofit2.Call

@Singleton
class GetPrivateClubRoundsInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<List<PrivateClubRoundSummaryDto>, String>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<List<PrivateClubRoundSummaryDto>> {
        return api.getPrivateClubRounds(token, id)
    }

    /**
     * For id "abc", the key is the hash of "pc_rounds_abc".
     */
    override fun getHash(id: String, parameters: Bundle?) = "pc_rounds_$id".hashCode()

    /**
     * 10_000 sits between the 5_000 of the per-member lookups and the 15_000 used for payouts.
     */
    override fun getLifetime(id: String, parameters: Bundle?) = 10_000L
}
