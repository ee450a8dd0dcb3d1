/*
 * Builds the request that submits a quiz participation for BaseNewVersionBettingInteractor,
 * through makeCall, and reports a fixed lifetime through getLifetime. The caller's model gives
 * both the quiz id and the payload, and the current language code goes with each request.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.local.Language
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.CreateQuizParticipationModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationResponseModel

import retrofit2.Call

@Singleton
class CreateQuizParticipationInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizParticipationResponseModel, CreateQuizParticipationModel>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        participation: CreateQuizParticipationModel,
        parameters: Bundle?,
        token: String,
    ): Call<QuizParticipationResponseModel> {
        // The quiz id comes from the same model that is passed alongside it, and a null api throws
        // NullPointerException instead of returning a Call.
        return api!!.addQuizParticipation(token, participation.quizId, participation, Language.getCurrent().code)
    }

    override fun getLifetime(
        id: CreateQuizParticipationModel?,
        parameters: Bundle?,
    ): Long {
        return LIFETIME
    }

    companion object {
        /**
         * An Int times a Long gives a Long, so 1000 * 5L is 5000L.
         */
        private const val LIFETIME = 1000 * 5L
    }
}
