/*
 * Fetches standings for a match, asking for them in a language from the DEFAULT_4 group and
 * keeping each result for 60 * 1000. Being @Singleton with an @Inject constructor, it is built by
 * the injection graph from an application Context.
 */
package org.dorvarel.model.remote.api.rest.matches.details.standings;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

import static org.dorvarel.utils.SupportedLanguagesManager.getSupportedLanguage;

@Singleton
public class StandingsInteractor extends BaseBettingInteractor<StandingsModel, Integer> {

    /**
     * 60 * 1000 = 60000, twelve times the 5000 used for match details.
     */
    private static final long LIFETIME = 60 * 1000;

    @Inject
    public StandingsInteractor(Context context) {
        super(context);
    }

    /**
     * Left empty, so a caller cannot drop a cached standings entry early; it lives out its full
     * lifetime.
     */
    @Override
    public void invalidate(Integer integer) {
    }

    @Override
    protected Call<StandingsModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // Uses the DEFAULT_4 group, unlike the stats interactors, which use SMALL_2.
        return betApi.getStandings(matchId, token,
                getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        return LIFETIME;
    }
}
