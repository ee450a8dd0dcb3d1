/*
 * Requests the home screen hot matches. makeCall sends the token plus a language code that
 * SupportedLanguagesManager picks for the BIG_9 group, and ignores params and the Bundle.
 * getLifetime returns the fixed LIFETIME of 60000 for every call, unlike the zero lifetime of the
 * follower interactors.
 */
package org.dorvarel.model.remote.api.rest.home;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomeHotMatchesModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class HomeHotMatchesInteractor extends BaseBettingInteractor<ResponseModel<HomeHotMatchesModel>, Void> {

    /**
     * The same value is returned for every request. The language is not part of params, so a
     * change of language alone does not alter the reported lifetime.
     */
    private static final long LIFETIME = 60000L;

    @Inject
    public HomeHotMatchesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<HomeHotMatchesModel>> makeCall(BettingApi client, Void params, Bundle requestParams, String token) {
        // The language is looked up on each call rather than stored, so each request uses whatever
        // SupportedLanguagesManager returns at that moment.
        return client.getHomeHotMatches(
                token,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9)
        );
    }

    @Override
    public long getLifetime(Void params, Bundle requestParams) {
        return LIFETIME;
    }
}
