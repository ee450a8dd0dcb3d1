/*
 * Sends a search term to the server as a new suggestion. makeCall passes the JWT and the String
 * argument to BettingApi.sendNewSearchAsSuggestion and returns a call with a plain String body.
 * The params Bundle is not read.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class PostSearchSuggestionsInteractor extends BaseBettingInteractor<String, String> {

    @Inject
    public PostSearchSuggestionsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<String> makeCall(BettingApi api, String searchTerm, Bundle params, String jwt) {
        return api.sendNewSearchAsSuggestion(jwt, searchTerm);
    }

    /**
     * This userId is the same String argument that makeCall receives as searchTerm. The method
     * returns zero.
     */
    @Override
    public long getLifetime(String userId, Bundle params) {
        return 0;
    }
}
