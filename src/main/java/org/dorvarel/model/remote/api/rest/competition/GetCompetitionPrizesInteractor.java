/*
 * Fetches a competition's prize list over the token-carrying betting API and keeps it ten minutes,
 * keyed by the base hash of the competition id and the current language.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionPrizeModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * The prize table of a competition; the key is the competition id.
 */
@Singleton
public class GetCompetitionPrizesInteractor extends BaseBettingInteractor<ResponseModel<List<CompetitionPrizeModel>>, Integer> {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000; loads for the same id within that time
     * are answered from the cache on the main thread.
     */
    private static final int LIFE_TIME = 10 * 60 * 1000;

    @Inject
    public GetCompetitionPrizesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<CompetitionPrizeModel>>> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        return api.getCompetitionPrizes(auth, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return LIFE_TIME;
    }
}
