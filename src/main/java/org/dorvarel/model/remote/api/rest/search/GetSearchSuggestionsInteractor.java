/*
 * Requests search suggestions. makeCall passes the JWT, the String user id and a language code to
 * BettingApi.getSearchSuggestions. The language comes from SupportedLanguagesManager for the
 * SMALL_2 group. The params Bundle is never read, getHash keeps its inherited form and getLifetime
 * returns zero.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.search.SuggestionResultModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetSearchSuggestionsInteractor extends BaseBettingInteractor<ResponseModel<SuggestionResultModel>, String> {
    @Inject
    public GetSearchSuggestionsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<SuggestionResultModel>> makeCall(BettingApi api, String userId, Bundle params, String jwt) {
        // No search text is sent, so the language comes from the fixed SMALL_2 group and not from
        // a term as in the term searches.
        return api.getSearchSuggestions(jwt, userId, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(String userId, Bundle params) {
        return 0;
    }
}
