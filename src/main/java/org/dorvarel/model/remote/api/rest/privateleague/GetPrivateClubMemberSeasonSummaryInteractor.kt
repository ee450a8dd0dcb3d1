/*
 * Fetches one member's season summary inside a private club, keyed by the club id and member user
 * id taken from the parameter Bundle instead of the Unit id. makeCall builds the request, and
 * getHash derives a cache key from the same two values.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberSeasonSummaryDto

import retrofit2.Call

@Singleton
class GetPrivateClubMemberSeasonSummaryInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubMemberSeasonSummaryDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubMemberSeasonSummaryDto> {
        // Throws if the Bundle or the club id is missing. The member id is read with getLong,
        // which gives 0 when absent.
        val clubId = parameters!!.getString(PrivateLeagueParams.CLUB_ID)!!
        return api.getPrivateClubMemberSeasonSummary(
            authToken = token,
            clubId = clubId,
            memberUserId = parameters.getLong(PrivateLeagueParams.MEMBER_USER_ID),
        )
    }

    /**
     * For club c1 and member 7, the key hashes "pc_member_season_c1_7".
     */
    override fun getHash(id: Unit, parameters: Bundle?) =
        "pc_member_season_${parameters?.getString(PrivateLeagueParams.CLUB_ID)}_${parameters?.getLong(PrivateLeagueParams.MEMBER_USER_ID)}".hashCode()

    override fun getLifetime(id: Unit, parameters: Bundle?) = 5_000L
}
