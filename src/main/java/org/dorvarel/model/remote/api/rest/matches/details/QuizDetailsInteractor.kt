/*
 * Loads a quiz by its Long id through the same getQuiz endpoint as GetQuizInteractor. The language
 * comes from SupportedLanguagesManager for the BIG_9 group, and the lifetime is longer.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.QuizModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class QuizDetailsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizModel, Long>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        id: Long?,
        parameters: Bundle?,
        token: String,
    ): Call<QuizModel> {
        // context here is the member inherited from the base interactor, because the constructor
        // parameter is not a property. The language code comes from it, not from
        // Language.getCurrent().
        val langCode: String =
            SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        return api!!.getQuiz(token, id!!, langCode)
    }

    override fun getLifetime(
        id: Long?,
        parameters: Bundle?,
    ): Long {
        return LIFETIME
    }

    companion object {
        /**
         * 1000 * 10L is 10000L, twice the 5000 that the other interactors in this package use.
         */
        private const val LIFETIME = 1000 * 10L
    }
}
