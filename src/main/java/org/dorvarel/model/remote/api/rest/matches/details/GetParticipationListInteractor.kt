/*
 * Requests one page of old quiz participations, starting at an offset the caller gives, with a
 * fixed page size and the current language code. Its getLifetime is declared public outright and
 * returns the same 5000 as the other interactors here.
 */
package org.dorvarel.model.remote.api.rest.matches.details

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.local.Language
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationListResponseModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel

import retrofit2.Call

@Singleton
class GetParticipationListInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<QuizParticipationListResponseModel<QuizParticipationModel>, Int>(context) {
    /**
     * makeCall passes offset on unchanged and ignores parameters, so no value in the Bundle can
     * change the page size of 20.
     */
    override fun makeCall(
        api: NewVersionBettingApi?,
        offset: Int,
        parameters: Bundle?,
        token: String,
    ): Call<QuizParticipationListResponseModel<QuizParticipationModel>> {
        // 20 entries per page
        return api!!.getOldQuizParticipationList(
            token,
            offset, 20, Language.getCurrent().code
        )
    }

    public override fun getLifetime(
        id: Int?,
        parameters: Bundle?,
    ): Long {
        return LIFETIME
    }

    companion object {
        private const val LIFETIME = 1000 * 5L
    }
}
