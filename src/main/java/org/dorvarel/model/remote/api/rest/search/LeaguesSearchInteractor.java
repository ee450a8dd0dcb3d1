/*
 * Runs a paged league search by text. getHash turns the user id plus the Bundle's "term", "offset"
 * and "limit" into one key. makeCall reads the same values and sends them to
 * BettingApi.searchLeaguesByTerm with a language picked from the term. getLifetime returns the
 * fixed LIFE_TIME.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesResponseModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class LeaguesSearchInteractor extends BaseBettingInteractor<ResponseModel<SearchLeaguesResponseModel>, Integer> {
    /**
     * Fixed lifetime, 60000, that getLifetime returns for every request.
     */
    private static final long LIFE_TIME = 60000;

    @Inject
    public LeaguesSearchInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer userId, Bundle params) {
        // Offset and limit are hashed too, so offset 0, limit 20 and offset 20, limit 20 for the
        // same term give separate keys. A missing int key reads as 0.
        return HashCoder.hashCode(userId, params.getString("term"), params.getInt("offset"), params.getInt("limit"));
    }

    @Override
    protected Call<ResponseModel<SearchLeaguesResponseModel>> makeCall(BettingApi api, Integer userId, Bundle params, String jwt) {

        // A positive id is sent as text, so 42 becomes "42". Zero or a negative id becomes the
        // empty string, and a null Integer throws on unboxing.
        String resultUserId = userId > 0 ? String.valueOf(userId) : "";
        int offset = params.getInt("offset");
        int limit = params.getInt("limit");
        String term = params.getString("term");
        // The language is chosen from the term's own text, so the same user can search in
        // different languages.
        String lang = SupportedLanguagesManager.getLanguageByString(term);

        return api.searchLeaguesByTerm(jwt, term, resultUserId, offset, limit, lang);
    }

    @Override
    public long getLifetime(Integer userId, Bundle params) {
        return LIFE_TIME;
    }
}
