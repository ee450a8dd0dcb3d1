/*
 * Requests the user's rank information from the betting API as a ResponseModel of
 * UserRankInfoModel. There is no request object, so only the apiKey from the base class reaches
 * makeCall, and every call reports one fixed lifetime.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.UserRankInfoModel;

import retrofit2.Call;

@Singleton
public class MyRanksInteractor extends BaseBettingInteractor<ResponseModel<UserRankInfoModel>, Void> {

    /**
     * 60 * 10 * 1000 = 600,000 ms, ten minutes, the same value MyFavouritesInteractor uses.
     */
    private final static long LIFETIME = 60 * 10 * 1000;

    @Inject
    public MyRanksInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserRankInfoModel>> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        return bettingApi.getMyRanks(apiKey);
    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        return LIFETIME;
    }
}
