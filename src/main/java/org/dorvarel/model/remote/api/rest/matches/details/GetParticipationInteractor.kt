/*
 * Fetches one quiz participation by its Int id, with the current language code, and gives the base
 * interactor a fixed lifetime of 5000.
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
class GetParticipationInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizParticipationModel, Int>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        participationId: Int,
        parameters: Bundle?,
        token: String,
    ): Call<QuizParticipationModel> {
        // The participation id is a non-null Int and is passed as it is. Only api is forced with
        // !!, so a null api throws NullPointerException.
        return api!!.getQuizParticipation(token, participationId, Language.getCurrent().code)
    }

    override fun getLifetime(
        id: Int?,
        parameters: Bundle?,
    ): Long {
        // The lifetime does not depend on id or parameters.
        return LIFETIME
    }

    companion object {
        private const val LIFETIME = 1000 * 5L
    }
}
