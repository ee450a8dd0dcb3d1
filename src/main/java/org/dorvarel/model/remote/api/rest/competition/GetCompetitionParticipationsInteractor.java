/*
 * Lists competition participations for a String id through
 * BettingApi.getCompetitionParticipations. It sends the auth string, a SMALL_2 language and the
 * id, and reports a zero lifetime. No getHash override exists here, so no user id is mixed in.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantListResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCompetitionParticipationsInteractor extends BaseBettingInteractor<ResponseModel<CompetitionParticipantListResponseModel>, String> {

    /**
     * Zero, unlike the 60000 ms constants in the other competition interactors.
     */
    private static final int LIFE_TIME = 0;

    @Inject
    public GetCompetitionParticipationsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<CompetitionParticipantListResponseModel>> makeCall(BettingApi api, String id, Bundle params, String auth) {
        // Argument order differs from the sibling interactors: the language comes before the id,
        // and the id is passed as a String.
        return api.getCompetitionParticipations(auth, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2), id);
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return LIFE_TIME;
    }
}
