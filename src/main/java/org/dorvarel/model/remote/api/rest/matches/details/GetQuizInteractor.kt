/*
 * Loads a quiz by its Long id in the current language and gives it a lifetime of 5000.
 * QuizDetailsInteractor calls the same getQuiz endpoint but picks its language and lifetime
 * differently.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.local.Language
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.QuizModel

import retrofit2.Call

@Singleton
class GetQuizInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizModel, Long>(context) {
    override fun makeCall(
        api: NewVersionBettingApi?,
        id: Long?,
        parameters: Bundle?,
        token: String,
    ): Call<QuizModel> {
        // Both api and id are forced non-null, so a null id throws NullPointerException before any
        // request is built.
        return api!!.getQuiz(token, id!!, Language.getCurrent().code)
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
