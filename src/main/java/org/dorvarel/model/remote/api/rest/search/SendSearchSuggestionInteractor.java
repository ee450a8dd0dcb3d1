/*
 * Posts a search term as a suggestion through BettingApi.sendNewSearchAsSuggestion. The String key
 * is sent as the term together with the JWT, and the response body is a raw String. The params
 * Bundle is ignored.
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
public class SendSearchSuggestionInteractor extends BaseBettingInteractor<String, String> {

    @Inject
    public SendSearchSuggestionInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<String> makeCall(BettingApi api, String searchTerm, Bundle params, String jwt) {
        return api.sendNewSearchAsSuggestion(jwt, searchTerm);
    }

    /**
     * The parameter named userId here is the search term that makeCall sends. The method returns
     * zero.
     */
    @Override
    public long getLifetime(String userId, Bundle params) {
        return 0;
    }
}
