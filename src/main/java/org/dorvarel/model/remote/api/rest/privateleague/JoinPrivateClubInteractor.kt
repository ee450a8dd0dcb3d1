/*
 * Sends a join request for a private club, taking the request body from the parameter Bundle as a
 * Serializable and returning the resulting club.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.JoinPrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

import retrofit2.Call

@Singleton
class JoinPrivateClubInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubDto, Unit>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubDto> {
        // The cast is to a non-null type, so a null Bundle or a missing body throws here instead
        // of sending an empty request.
        val body = parameters?.getSerializable(PrivateLeagueParams.JOIN_BODY)
            as JoinPrivateClubRequestDto
        return api.joinPrivateClub(token, body)
    }

    /**
     * The key embeds the body's toString() output, so two bodies only share a key when they render
     * to the same text.
     */
    override fun getHash(id: Unit, parameters: Bundle?) =
        "join_pc_${parameters?.getSerializable(PrivateLeagueParams.JOIN_BODY)}".hashCode()

    /**
     * Lifetime 0 is also used by the other write interactors in this package.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?) = 0L
}
