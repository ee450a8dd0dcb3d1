/*
 * Fetches standings statistics for a match in a language from the SMALL_2 group, keeping each
 * result for 60 * 1000. It differs from StandingsInteractor in endpoint, model and language group
 * (SMALL_2 vs DEFAULT_4), and it keeps the inherited invalidate.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.stats.standings.StandingsStatsResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

@Singleton
public class StandingsStatsInteractor extends BaseBettingInteractor<StandingsStatsResponseModel, Integer> {
    /**
     * 60 * 1000 = 60000, matching StandingsInteractor.
     */
    private static final long LIFETIME = 60 * 1000;

    @Inject
    public StandingsStatsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<StandingsStatsResponseModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // Calls getStandingsStats, not getStandings, so its results are a separate model from
        // StandingsInteractor's.
        return betApi.getStandingsStats(matchId, token, getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }

}
