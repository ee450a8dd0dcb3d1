/*
 * Fetches one member's picks for one round of a private club, with the Unit id ignored and the
 * club, round and member ids read from the parameter Bundle. makeCall turns these values into the
 * API call, and getHash folds the same three values into a cache key, so each member and round
 * pair is cached on its own.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberRoundPicksResponseDto

import retrofit2.Call

@Singleton
class GetPrivateClubMemberRoundPicksInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubMemberRoundPicksResponseDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubMemberRoundPicksResponseDto> {
        // Both `!!` throw if the Bundle or either string is missing, while getLong below quietly
        // gives 0 when the member id is absent.
        val clubId = parameters!!.getString(PrivateLeagueParams.CLUB_ID)!!
        val roundId = parameters.getString(PrivateLeagueParams.ROUND_ID)!!
        return api.getPrivateClubMemberRoundPicks(
            authToken = token,
            clubId = clubId,
            roundId = roundId,
            memberUserId = parameters.getLong(PrivateLeagueParams.MEMBER_USER_ID),
        )
    }

    /**
     * For club c1, round r2 and member 7, the key is the hash of "pc_member_picks_c1_r2_7". A null
     * Bundle turns each part into "null" instead of throwing.
     */
    override fun getHash(id: Unit, parameters: Bundle?) =
        "pc_member_picks_${parameters?.getString(PrivateLeagueParams.CLUB_ID)}_${parameters?.getString(PrivateLeagueParams.ROUND_ID)}_${parameters?.getLong(PrivateLeagueParams.MEMBER_USER_ID)}".hashCode()

    override fun getLifetime(id: Unit, parameters: Bundle?) = 5_000L
}
