/*
 * Fetches the stats header for a match in a language from the DEFAULT_4 group, keeping each result
 * for 120 * 1000. Keys and invalidation are inherited from BaseBettingInteractor unchanged.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.stats.StatHeaderResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

@Singleton
public class StatsHeaderInteractor extends BaseBettingInteractor<StatHeaderResponseModel, Integer> {

    /**
     * 120 * 1000 = 120000, twice the 60000 used by the other stats interactors, so headers are
     * refetched least often.
     */
    private static final long LIFETIME = 120 * 1000;

    @Inject
    public StatsHeaderInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<StatHeaderResponseModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // Uses DEFAULT_4, not the SMALL_2 group the other stats calls use.
        return betApi.getStatHeaders(matchId, token, getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }

}
