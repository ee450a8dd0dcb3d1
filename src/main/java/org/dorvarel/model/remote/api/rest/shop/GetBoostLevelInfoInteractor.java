/*
 * Requests a BoostLevelModel from BettingApi.getBoostLevelInfo with the auth header and a language
 * code, taking no request argument. getLifetime gives 0, and invalidate is overridden to do
 * nothing.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.shop.BoostLevelModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetBoostLevelInfoInteractor extends BaseBettingInteractor<BoostLevelModel, Void> {
    @Inject
    public GetBoostLevelInfoInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<BoostLevelModel> makeCall(BettingApi api, Void aVoid, Bundle nextUrlBundle, String authRequestHeader) {
        // The language is looked up from group DEFAULT_4 on every call, so a change in
        // SupportedLanguagesManager applies from the next request on.
        return api.getBoostLevelInfo(authRequestHeader, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(Void aVoid, Bundle nextUrlBundle) {
        return 0;
    }

    /**
     * Empty body, so invalidating this interactor changes nothing.
     */
    @Override
    public void invalidate(Void cacheSignature) {

    }
}
