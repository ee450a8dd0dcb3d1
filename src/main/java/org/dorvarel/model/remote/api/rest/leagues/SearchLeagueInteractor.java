/*
 * Searches leagues by a text query. makeCall passes the query string, which is the id type
 * parameter, and a SMALL_2 language to BettingApi.searchLeague. getLifetime returns one fixed
 * lifetime for every query.
 */
package org.dorvarel.model.remote.api.rest.leagues;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SearchLeagueInteractor extends BaseBettingInteractor<SearchLeaguesModel, String> {
    /**
     * The value is 600000, the same one LeagueInteractor uses.
     */
    private static final long LIFETIME = 600000L;

    @Inject
    public SearchLeagueInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SearchLeaguesModel> makeCall(BettingApi bettingApi, String id, Bundle args, String token) {
        return bettingApi.searchLeague(id,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public void invalidate(String id) {

    }

    @Override
    public long getLifetime(String id, Bundle bundle) {
        return LIFETIME;
    }
}
