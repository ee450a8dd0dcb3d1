/*
 * Requests a page of challenges for one ChallengeCategory. It sends the category's parameter
 * value, an optional continuation token read from the params Bundle, and a language from the
 * DEFAULT_4 group. It reports a zero lifetime.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.challenge.ChallengeCategory;
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ChallengeListInteractor extends BaseBettingInteractor<ChallengeListResponseModel, ChallengeCategory> {
    /**
     * Bundle key under which callers put the token of the page to continue from. If the key is
     * absent, Bundle.getString returns null and null is what the request carries.
     */
    public static final String CONTINUATION_TOKEN_KEY = "continuationToken";

    @Inject
    public ChallengeListInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ChallengeListResponseModel> makeCall(BettingApi api, ChallengeCategory id, Bundle params, String auth) {
        // id and params are both dereferenced directly, so neither may be null. Paging depends
        // only on the token placed in params.
        return api.getChallengeList(auth,
                id.getParamValue(),
                params.getString(CONTINUATION_TOKEN_KEY),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(ChallengeCategory id, Bundle params) {
        // Zero lifetime for every category and token.
        return 0L;
    }
}
