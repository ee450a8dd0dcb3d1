/*
 * Submits a user's participation in a quiz through NewVersionBettingApi. Callers pass a
 * QuizParticipationRequest to load, which hands it to the base class with no parameters Bundle.
 * makeCall then takes the quiz id and body from that request and adds a supported language
 * resolved from the context.
 */
package org.dorvarel.model.remote.api.rest.quiz

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class QuizParticipationInteractor @Inject constructor(
    context: Context,
) : BaseNewVersionBettingInteractor<QuizParticipationResponseModel, QuizParticipationRequest>(context) {

    /**
     * Marks the request as critical and asks for 2 retries. The base class applies both settings.
     */
    override fun isCritical(): Boolean = true
    override fun getRetryCount(): Int = 2

    override fun load(
        listener: BaseCachedSharedInteractor.OnFetchedListener<QuizParticipationResponseModel, QuizParticipationRequest>,
        request: QuizParticipationRequest
    ) {
        // Passes null as parameters, so makeCall gets a null Bundle whenever the call starts here.
        super.load(listener, request, null)
    }

    override fun makeCall(
        api: NewVersionBettingApi,
        request: QuizParticipationRequest,
        parameters: Bundle?,
        token: String
    ): Call<QuizParticipationResponseModel> {
        // The language is looked up again on every call within the BIG_9 group rather than stored.
        val language = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        return api.placeQuizParticipation(
            token,
            request.quizId,
            request.request,
            language
        )
    }

    /**
     * Zero lifetime for every request, the same value the rewarded prompt interactors return.
     */
    override fun getLifetime(id: QuizParticipationRequest, parameters: Bundle?): Long = 0
}
