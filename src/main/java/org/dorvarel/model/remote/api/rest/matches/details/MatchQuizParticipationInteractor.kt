/*
 * Fetches the quiz participation linked to a match, keyed by a Long id, with the current language
 * code and a fixed lifetime of 5000.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.local.Language
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel

import retrofit2.Call

@Singleton
class MatchQuizParticipationInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizParticipationModel, Long>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        id: Long?,
        parameters: Bundle?,
        token: String,
    ): Call<QuizParticipationModel> {
        // The id is nullable in this signature and forced with !!, unlike the Int id in
        // GetParticipationInteractor, so null throws NullPointerException before
        // getMatchQuizParticipation runs.
        return api!!.getMatchQuizParticipation(token, id!!, Language.getCurrent().code)
    }

    override fun getLifetime(
        id: Long?,
        parameters: Bundle?,
    ): Long {
        return LIFETIME
    }

    companion object {
        private const val LIFETIME = 1000 * 5L
    }
}
