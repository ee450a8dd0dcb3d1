/*
 * Fetches match statistics in a language from the SMALL_2 group, keeping each result for 60 *
 * 1000. Cache keys and invalidation come from BaseBettingInteractor, as neither is overridden
 * here.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.stats.statistics.StatisticsResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

@Singleton
public class StatisticsInteractor extends BaseBettingInteractor<StatisticsResponseModel, Integer> {
    /**
     * Public like LineupsInteractor's, so outside readers see the same 60000 that getLifetime
     * returns.
     */
    public static final long LIFETIME = 60 * 1000;

    @Inject
    public StatisticsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<StatisticsResponseModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // The match id is the only request key this class receives. Token and language go with it.
        return betApi.getStatistics(matchId, token, getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }


}
