/*
 * Submits picks for the String id, using a request body taken from the parameter Bundle, and
 * returns the list of placed bets.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PlacePrivateClubPickRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetDto

import retrofit2.Call

@Singleton
class PlacePrivateClubPicksInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<List<PrivateClubPlacedBetDto>, String>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<List<PrivateClubPlacedBetDto>> {
        // As in the other write interactors, the non-null cast throws if the Bundle or the body is
        // absent.
        val body = parameters?.getSerializable(PrivateLeagueParams.PLACE_BODY)
            as PlacePrivateClubPickRequestDto
        return api.placePrivateClubPicks(token, id, body)
    }

    /**
     * Both the id and the body's toString() go into the key, so resubmitting the same picks for
     * the same id gives the same hash.
     */
    override fun getHash(id: String, parameters: Bundle?) =
        "pc_place_${id}_${parameters?.getSerializable(PrivateLeagueParams.PLACE_BODY)}".hashCode()

    override fun getLifetime(id: String, parameters: Bundle?) = 0L
}
