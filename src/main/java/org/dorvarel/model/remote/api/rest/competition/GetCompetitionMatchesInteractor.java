/*
 * Loads the matches of one competition by integer id through BettingApi.getCompetitionMatches,
 * with the auth string and a SMALL_2 language. It reports a fixed one-minute lifetime.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCompetitionMatchesInteractor extends BaseBettingInteractor<ResponseModel<CompetitionDataModel>, Integer> {
    /**
     * 60 * 1000 = 60000 milliseconds, one minute. The int is widened to long when getLifetime
     * returns it.
     */
    private static final int LIFE_TIME = 60 * 1000;

    @Inject
    public GetCompetitionMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<CompetitionDataModel>> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        // The id is passed straight through as an Integer, with no conversion.
        return api.getCompetitionMatches(auth, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return LIFE_TIME;
    }
}
