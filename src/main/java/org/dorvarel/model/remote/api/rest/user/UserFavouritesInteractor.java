/*
 * Loads a user's favourites through BettingApi as a ResponseModel, keyed by integer user id, with
 * a fixed lifetime. Only the request is customised; hashing and invalidation are inherited from
 * BaseBettingInteractor, so the language sent with the request plays no part in the cache key
 * here.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class UserFavouritesInteractor extends BaseBettingInteractor<ResponseModel<UserFavouritesInfoModel>, Integer> {

    /**
     * 300,000, five minutes in milliseconds, the same for every id and bundle.
     */
    private static final long LIFETIME = 5 * 60 * 1000L;

    @Inject
    public UserFavouritesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserFavouritesInfoModel>> makeCall(BettingApi api, Integer id, Bundle requestParams, String authToken) {
        // The language comes from SupportedLanguagesManager's DEFAULT_4 group at call time, not
        // from the bundle, which is unused.
        return api.getUserFavouritesById(authToken, id,
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }
}
