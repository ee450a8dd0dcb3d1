/*
 * Fetches per-state quiz participation counts from NewVersionBettingApi as a list, using only the
 * token. The Void id and the parameters are ignored. getLifetime returns one fixed lifetime for
 * every call.
 */
package org.dorvarel.model.remote.api.rest.quiz

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.quiz.QuizStateCountModel

import retrofit2.Call

@Singleton
class QuizStateCountInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<List<QuizStateCountModel>, Void>(context) {

    override fun makeCall(
        api: NewVersionBettingApi?,
        id: Void?,
        parameters: Bundle?,
        token: String
    ): Call<List<QuizStateCountModel>> {
        // api is nullable in this signature, and the !! throws NullPointerException if null
        // arrives.
        return api!!.getQuizParticipationCounts(token)
    }

    override fun getLifetime(id: Void?, parameters: Bundle?): Long {
        return LIFETIME
    }

    companion object {
        /**
         * 5 * 1000 gives 5000, the only non-zero lifetime among these interactors.
         */
        private const val LIFETIME: Long = 5 * 1000
    }
}
