/*
 * Searches users through the v7 API with offset paging. makeCall reads the window from params,
 * falling back to defaults, and asks for results in the user's BIG_9 language, read through the
 * interactor's context.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor;
import org.dorvarel.model.remote.entity.search.V7UserSearchResponse;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Searches users by the term given as the id; params carry "offset" and "limit".
 */
@Singleton
public class V7SearchUsersInteractor extends BaseNewVersionBettingInteractor<V7UserSearchResponse, String> {

    @Inject
    public V7SearchUsersInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<V7UserSearchResponse> makeCall(NewVersionBettingApi api, String term, Bundle params, String token) {
        // A null Bundle or a missing "offset" key gives offset 0.
        int offset = params != null ? params.getInt("offset", 0) : 0;
        // The limit falls back to 30 in the same way. A Bundle holding only offset 30 therefore
        // yields offset 30 and limit 30, the window after the first 30.
        int limit = params != null ? params.getInt("limit", 30) : 30;
        return api.searchV7Users(token, term, offset, limit,
                SupportedLanguagesManager.getSupportedLanguage(getContext(), SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(String term, Bundle params) {
        return 0;
    }
}
