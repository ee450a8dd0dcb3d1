/*
 * Builds the Retrofit call for one competition's details, with the competition taken from the id
 * argument. It sends that id with the token and a language code from SupportedLanguagesManager for
 * the BIG_9 group. It is not a @Singleton, and only the lifetime hook is overridden here.
 */
package org.dorvarel.model.remote.api.rest.competitions

import android.content.Context
import android.os.Bundle
import android.util.Log
import javax.inject.Inject
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.competitions.CompetitionDetailsWithParticipantModel
import org.dorvarel.utils.SupportedLanguagesManager
import retrofit2.Call

class CompetitionDetailsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<CompetitionDetailsWithParticipantModel, Long>(context) {

    override fun makeCall(
        api: NewVersionBettingApi,
        id: Long?,
        parameters: Bundle?,
        token: String,
    ): Call<CompetitionDetailsWithParticipantModel> {
        // A null id still produces a request, for competition 0, rather than throwing.
        val competitionId = id ?: 0L
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        
        Log.d("CompetitionDetailsInteractor", "makeCall - competitionId: $competitionId, lang: $lang")
        
        return api.getCompetitionDetails(
            token,
            competitionId,
            lang
        )
    }

    /**
     * 60 * 1000 = 60000, the same for every id and Bundle.
     */
    override fun getLifetime(id: Long?, parameters: Bundle?): Long = 60 * 1000 // 1 minute cache
}
