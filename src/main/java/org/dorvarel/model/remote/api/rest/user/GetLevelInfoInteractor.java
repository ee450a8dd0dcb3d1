/*
 * Fetches level information for an Integer level id as a BoostLevelModel. makeCall adds the token
 * and a language value chosen at call time by SupportedLanguagesManager. getLifetime returns
 * 600000, and invalidate is overridden to do nothing for any id.
 */
package org.dorvarel.model.remote.api.rest.user;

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
public class GetLevelInfoInteractor extends BaseBettingInteractor<BoostLevelModel, Integer> {

    /**
     * 10 * 60 * 1000 = 600000. The constant is held as an int and widened to long when getLifetime
     * returns it.
     */
    private static final int LIFETIME = 10 * 60 * 1000;
    @Inject
    public GetLevelInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<BoostLevelModel> makeCall(BettingApi bettingApi, Integer id, Bundle parameters, String token) {
        // The language argument is looked up on every call for the BIG_9 group and is not stored,
        // so a language change takes effect on the next request.
        return bettingApi.getLevelInfo(id, token, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Integer id, Bundle parameters) {
        return LIFETIME;
    }

    /**
     * An empty override, so invalidate has no effect on this interactor.
     */
    @Override
    public void invalidate(Integer id) {
    }
}
