/*
 * Runs a paged team search by text. getHash builds a key from the user id and the Bundle's "term",
 * "offset" and "limit". makeCall forwards those values and a language chosen from the term to
 * BettingApi.searchTeamsByTerm. getLifetime returns the fixed LIFETIME of 60000.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamResponseModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class TeamsSearchInteractor extends BaseBettingInteractor<ResponseModel<SearchTeamResponseModel>, Integer> {
    private static final long LIFETIME = 60000;

    @Inject
    public TeamsSearchInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer userId, Bundle params) {
        // Changing any of the four inputs, even just the offset when paging, gives a different key
        // input. Missing "offset" or "limit" read as 0.
        return HashCoder.hashCode(userId, params.getString("term"), params.getInt("offset"), params.getInt("limit"));
    }

    @Override
    protected Call<ResponseModel<SearchTeamResponseModel>> makeCall(BettingApi api, Integer userId, Bundle params, String jwt) {
        // Only ids greater than zero are sent, so 15 gives "15", while 0 or -1 give "". A null
        // Integer fails when unboxed.
        String resultUserId = userId > 0 ? String.valueOf(userId) : "";
        int offset = params.getInt("offset");
        int limit = params.getInt("limit");
        String term = params.getString("term");
        // The term's text decides the language, so a term in another script can map to a different
        // code.
        String lang = SupportedLanguagesManager.getLanguageByString(term);

        return api.searchTeamsByTerm(jwt, term, resultUserId, offset, limit, lang);
    }

    @Override
    public long getLifetime(Integer userId, Bundle params) {
        return LIFETIME;
    }
}
