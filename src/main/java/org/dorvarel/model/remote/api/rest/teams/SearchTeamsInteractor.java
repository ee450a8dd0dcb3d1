/*
 * Searches teams by a free-text String query and returns a SearchTeamModel, sending a language
 * from the SMALL_2 group. No token is sent.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SearchTeamsInteractor extends BaseBettingInteractor<SearchTeamModel, String> {

    /**
     * Returned by getLifetime; the same value as TeamInfoInteractor and ten times
     * SingleTeamInfoInteractor's.
     */
    private static final long LIFETIME = 600000;

    @Inject
    public SearchTeamsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SearchTeamModel> makeCall(BettingApi api, String request, Bundle b, String token) {
        // The query string is handed to searchTeams exactly as given, with no trimming or empty
        // check here.
        return api.searchTeams(request, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(String request, Bundle b) {
        return LIFETIME;
    }

    @Override
    public void invalidate(String request) {

    }
}
