/*
 * Rejects one pending join request of a private club. The club id and request id come from the
 * parameter Bundle, and the Unit id is ignored; the call returns the resulting join request.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto

import retrofit2.Call

@Singleton
class RejectPrivateClubJoinRequestInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubJoinRequestDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubJoinRequestDto> {
        // Throws if the Bundle or either id is missing, so a rejection is never sent with a
        // partial path.
        val clubId = parameters!!.getString(PrivateLeagueParams.CLUB_ID)!!
        val requestId = parameters.getString(PrivateLeagueParams.REQUEST_ID)!!
        return api.rejectPrivateClubJoinRequest(token, clubId, requestId)
    }

    /**
     * For club c1 and request q9, the key hashes "pc_reject_c1_q9".
     */
    override fun getHash(id: Unit, parameters: Bundle?) =
        "pc_reject_${parameters?.getString(PrivateLeagueParams.CLUB_ID)}_${parameters?.getString(PrivateLeagueParams.REQUEST_ID)}".hashCode()

    /**
     * Lifetime 0 is the same value as the join, patch and place interactors.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?) = 0L
}
