/*
 * Fetches the matches of a private club's current round. The club id is the String id and the
 * Bundle is ignored, so both the call and the key depend on the id alone.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto

import retrofit2.Call

@Singleton
class GetPrivateClubCurrentRoundMatchesInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<List<PrivateClubCurrentRoundMatchDto>, String>(context) {
    override fun makeCall(api: AnalyticsApi, id: String, parameters: Bundle?, token: String): Call<List<PrivateClubCurrentRoundMatchDto>> {
        return api.getPrivateClubCurrentRoundMatches(token, id)
    }
    /**
     * For example, id "12" gives the key "pc_crm_12", so each club gets its own key.
     */
    override fun getHash(id: String, parameters: Bundle?): Int = ("pc_crm_${id}").hashCode()
    /**
     * Lifetime is 0L although this is a read, unlike the club and leaderboard reads, which return
     * 5000L to 10000L.
     */
    override fun getLifetime(id: String, parameters: Bundle?): Long = 0L
}
