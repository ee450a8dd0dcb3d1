/*
 * Fetches the bets placed in a private club for one match of one round, taking the club id, round
 * id and match id from the parameter Bundle instead of the Unit id. makeCall and getHash read the
 * same three keys, so the cache key matches the request that was sent.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetsResponseDto

import retrofit2.Call

@Singleton
class GetPrivateClubPlacedBetsInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubPlacedBetsResponseDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubPlacedBetsResponseDto> {
        // Throws if the Bundle, the club id or the round id is missing. The match id falls back to
        // 0 through getLong.
        val clubId = parameters!!.getString(PrivateLeagueParams.CLUB_ID)!!
        val roundId = parameters.getString(PrivateLeagueParams.ROUND_ID)!!
        return api.getPrivateClubPlacedBets(
            authToken = token,
            clubId = clubId,
            roundId = roundId,
            matchId = parameters.getLong(PrivateLeagueParams.MATCH_ID),
        )
    }

    /**
     * For club c1, round r2 and match 15, the key hashes "pc_pb_c1_r2_15". The short "pc_pb_"
     * prefix keeps these keys apart from the member-picks keys, which use the same club and round.
     */
    override fun getHash(id: Unit, parameters: Bundle?) =
        "pc_pb_${parameters?.getString(PrivateLeagueParams.CLUB_ID)}_${parameters?.getString(PrivateLeagueParams.ROUND_ID)}_${parameters?.getLong(PrivateLeagueParams.MATCH_ID)}".hashCode()

    override fun getLifetime(id: Unit, parameters: Bundle?) = 5_000L
}
