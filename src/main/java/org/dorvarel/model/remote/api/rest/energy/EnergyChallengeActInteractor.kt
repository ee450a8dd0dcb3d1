/*
 * Sends a user's action on a grabbed bet in an energy challenge. makeCall builds an
 * ActOnChallengeModel from the optional Bundle and passes it, with the token and id, to the
 * BettingApi call. getLifetime returns 0 for every request.
 */
package org.dorvarel.model.remote.api.rest.energy

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.BettingApi
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor
import org.dorvarel.model.remote.request.ActOnChallengeModel

import retrofit2.Call

const val GRABBED_BET_ID_KEY = "grabbedBetId"
const val STATE_KEY = "state"
const val ACCEPT = "accept"
const val REJECT = "reject"

@Singleton
class EnergyChallengeActInteractor @Inject constructor(context: Context) :
    BaseBettingInteractor<String, Int>(context) {

    protected override fun makeCall(
        api: BettingApi,
        id: Int,
        parameters: Bundle?,
        token: String,
    ): Call<String> {
        val request = ActOnChallengeModel()
        request.setGrabbedBetIds(
            parameters?.let {
                // If the Bundle lacks the key, getInt returns 0, so the array holds a single 0
                // rather than being empty. A null Bundle gives a null array and a null state
                // instead.
                intArrayOf(parameters.getInt(GRABBED_BET_ID_KEY))
            }
        )
        request.setState(
            parameters?.let {
                parameters.getString(STATE_KEY)
            }
        )
        return api.energyActOnChallenge(token, id, request)
    }

    override fun getLifetime(
        id: Int,
        parameters: Bundle?,
    ): Long {
        // no caching
        return 0
    }
}
