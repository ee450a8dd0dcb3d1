/*
 * Fetches a RewardModel from BettingApi.getShopDailyBonus using only the auth header. getLifetime
 * returns 0, and invalidate is overridden with an empty body.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.reward.RewardModel;

import retrofit2.Call;

@Singleton
public class ShopRewardInteractor extends BaseBettingInteractor<RewardModel, Void> {

    @Inject
    public ShopRewardInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<RewardModel> makeCall(BettingApi api, Void aVoid, Bundle nextUrlBundle, String authRequestHeader) {
        // Neither the argument nor the bundle is used.
        return api.getShopDailyBonus(authRequestHeader);
    }

    @Override
    public long getLifetime(Void aVoid, Bundle nextUrlBundle) {
        return 0;
    }

    /**
     * Does nothing when called.
     */
    @Override
    public void invalidate(Void cacheSignature) {

    }
}
