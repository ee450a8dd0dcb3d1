/*
 * Builds the Retrofit call for a competition's details as seen for one participant. The
 * competition comes from id and the participant from the Bundle key participantId, sent with the
 * token and language. It yields the same model type as CompetitionDetailsInteractor and differs
 * only in the extra participant argument and API method.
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

class CompetitionDetailsWithParticipantInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<CompetitionDetailsWithParticipantModel, Long>(context) {

    override fun makeCall(
        api: NewVersionBettingApi,
        id: Long?,
        parameters: Bundle?,
        token: String,
    ): Call<CompetitionDetailsWithParticipantModel> {
        val competitionId = id ?: 0L
        // Bundle.getLong returns 0 for an absent key, so the 0L fallback only covers a null
        // Bundle. Either way participant 0 is sent.
        val participantId = parameters?.getLong("participantId") ?: 0L
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        
        Log.d("CompetitionDetailsWithParticipantInteractor", "makeCall - competitionId: $competitionId, participantId: $participantId, lang: $lang")
        
        // Both ids are Long, so swapping competitionId and participantId would still compile. Keep
        // this order matched to getCompetitionDetailsWithParticipant.
        return api.getCompetitionDetailsWithParticipant(
            token,
            competitionId,
            participantId,
            lang
        )
    }

    override fun getLifetime(id: Long?, parameters: Bundle?): Long = 60 * 1000 // 1 minute cache
}
