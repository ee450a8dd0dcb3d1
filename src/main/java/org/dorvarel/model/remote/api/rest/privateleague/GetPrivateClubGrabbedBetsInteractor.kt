/*
 * Fetches the bets grabbed for one match in a private club round. The club, the round and the
 * match are all read from the Bundle, and the Unit id is unused.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetsResponseDto

import retrofit2.Call

@Singleton
class GetPrivateClubGrabbedBetsInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubGrabbedBetsResponseDto, Unit>(context) {
    override fun makeCall(api: AnalyticsApi, id: Unit, parameters: Bundle?, token: String): Call<PrivateClubGrabbedBetsResponseDto> {
        // Needs a non-null Bundle holding the "clubId" and "roundId" strings, otherwise a !!
        // throws. getLong returns 0 when "matchId" is missing, so a missing match is not rejected
        // here.
        return api.getPrivateClubGrabbedBets(token, parameters!!.getString("clubId")!!, parameters.getString("roundId")!!, parameters.getLong("matchId"))
    }
    override fun getHash(id: Unit, parameters: Bundle?): Int {
        val clubId = parameters?.getString("clubId")
        val roundId = parameters?.getString("roundId")
        // With null parameters this is null and prints "null". With a Bundle that lacks the key,
        // getLong yields 0, so those two cases produce different keys.
        val matchId = parameters?.getLong("matchId")
        // For example, club "c", round "r" and match 9 give "pc_gb_c_r_9".
        return ("pc_gb_${clubId}_${roundId}_$matchId").hashCode()
    }
    /**
     * 5000L, the same as the leaderboard read.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 5000L
}
