/*
 * Fetches the winners of a competition over the token-carrying betting API; the inherited load
 * caches each answer under the competition id and current language code.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionWinnersResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * The winners of a competition; the key is the competition id.
 */
@Singleton
public class GetCompetitionWinnersInteractor extends BaseBettingInteractor<ResponseModel<CompetitionWinnersResponseModel>, Integer> {

    /**
     * Kept for one minute, 60 * 1000 = 60000 ms; a load after that, or after invalidate(id), makes
     * a new request.
     */
    private static final int LIFE_TIME = 60 * 1000;

    @Inject
    public GetCompetitionWinnersInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<CompetitionWinnersResponseModel>> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        // The language sent comes from the SMALL_2 group of SupportedLanguagesManager.
        return api.getCompetitionWinners(auth, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return LIFE_TIME;
    }
}
