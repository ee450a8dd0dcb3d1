/*
 * Asks the API whether a match has a quiz available, using an Int id, and gives the base
 * interactor a fixed lifetime of 5000.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsQuizAvailabilityModel

import retrofit2.Call

@Singleton
class QuizAvailabilityInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<MatchDetailsQuizAvailabilityModel, Int>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        id: Int?,
        parameters: Bundle?,
        token: String,
    ): Call<MatchDetailsQuizAvailabilityModel> {
        // This endpoint gets no language code, so Language.getCurrent() plays no part here. A null
        // id or a null api throws NullPointerException.
        return api!!.getMatchDetailsQuizAvailability(token, id!!)
    }

    override fun getLifetime(
        id: Int?,
        parameters: Bundle?,
    ): Long {
        return LIFETIME
    }

    companion object {
        private const val LIFETIME = 1000 * 5L
    }
}
