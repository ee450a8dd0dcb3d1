/*
 * Loads a private club's leaderboard, with the club id as the String id and an optional round read
 * from the Bundle under "roundId". A missing round reaches the API as null and adds an empty
 * suffix to the key.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardResponseDto

import retrofit2.Call

@Singleton
class GetPrivateClubLeaderboardInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubLeaderboardResponseDto, String>(context) {
    override fun makeCall(api: AnalyticsApi, id: String, parameters: Bundle?, token: String): Call<PrivateClubLeaderboardResponseDto> {
        // Missing or blank round strings become null, so "" and "  " are sent as null rather than
        // as text.
        val roundId = parameters?.getString("roundId")?.takeIf { it.isNotBlank() }
        return api.getPrivateClubLeaderboard(token, id, roundId)
    }
    override fun getHash(id: String, parameters: Bundle?): Int {
        // The key uses orEmpty without the blank check, so null gives "pc_lb_12_" while "  " gives
        // "pc_lb_12_  ", although both send null to the API.
        val roundId = parameters?.getString("roundId").orEmpty()
        return ("pc_lb_${id}_$roundId").hashCode()
    }
    override fun getLifetime(id: String, parameters: Bundle?): Long = 5000L
}
