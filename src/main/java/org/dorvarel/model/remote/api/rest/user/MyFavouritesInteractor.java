/*
 * Fetches the user's favourites from the betting API as a ResponseModel of
 * UserFavouritesInfoModel. The request type is Void, so makeCall needs only the apiKey the base
 * class passes in, and every call reports the same fixed lifetime to the base class.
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

import retrofit2.Call;

@Singleton
public class MyFavouritesInteractor extends BaseBettingInteractor<ResponseModel<UserFavouritesInfoModel>, Void> {

    /**
     * 60 * 10 * 1000 = 600,000 ms, which is ten minutes; the unit follows MyInfoInteractor's 60 *
     * 1000 "60s" constant.
     */
    private final static long LIFETIME = 60 * 10 * 1000;

    @Inject
    public MyFavouritesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserFavouritesInfoModel>> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        return bettingApi.getMyFavourites(apiKey);
    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        return LIFETIME;
    }
}
