/*
 * Runs a paged match search by text. getHash keys a request on the user id and the Bundle's
 * "term", "offset" and "limit". makeCall sends the same values to BettingApi.searchMatchesByTerm
 * with a language taken from the term. getLifetime returns the fixed LIFE_TIME. The Bundle must
 * not be null.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.search.MatchSearchResultModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class MatchesSearchInteractor extends BaseBettingInteractor<ResponseModel<MatchSearchResultModel>, Integer> {
    /**
     * Fixed lifetime, 60000, that getLifetime reports regardless of user or params.
     */
    private static final long LIFE_TIME = 60000;

    @Inject
    public MatchesSearchInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer userId, Bundle params) {
        // The key uses the same four values that makeCall sends, so two requests with equal keys
        // carry the same query. An absent "term" reads as null.
        return HashCoder.hashCode(userId, params.getString("term"), params.getInt("offset"), params.getInt("limit"));
    }

    @Override
    protected Call<ResponseModel<MatchSearchResultModel>> makeCall(BettingApi api, Integer userId, Bundle params, String jwt) {

        // An id above zero is turned into its decimal string, for example 7 becomes "7". Anything
        // else is sent as "".
        String resultUserId = userId > 0 ? String.valueOf(userId) : "";
        int offset = params.getInt("offset");
        int limit = params.getInt("limit");
        String term = params.getString("term");
        // The language code is derived from the term text rather than from the group setting used
        // for suggestions.
        String lang = SupportedLanguagesManager.getLanguageByString(term);

        return api.searchMatchesByTerm(jwt, term, resultUserId, offset, limit, lang);
    }

    @Override
    public long getLifetime(Integer userId, Bundle params) {
        return LIFE_TIME;
    }
}
