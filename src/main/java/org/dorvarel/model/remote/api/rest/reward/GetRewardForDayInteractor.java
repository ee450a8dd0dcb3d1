/*
 * Sends the id of a DailyBonusItem to the API's getBonusForDayWithoutTickets endpoint. The result
 * comes back as a ResponseModel of UserProgressModel, through a singleton BaseBettingInteractor.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.reward.DailyBonusItem;
import org.dorvarel.model.remote.entity.user.UserProgressModel;

import retrofit2.Call;

@Singleton
public class GetRewardForDayInteractor extends BaseBettingInteractor<ResponseModel<UserProgressModel>, DailyBonusItem> {

    @Inject
    public GetRewardForDayInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserProgressModel>> makeCall(BettingApi api, DailyBonusItem dailyBonus, Bundle params, String authorization) {
        // Only the item's id is sent, after the authorization. A null dailyBonus throws
        // NullPointerException here.
        return api.getBonusForDayWithoutTickets(authorization, dailyBonus.getId());
    }

    @Override
    public long getLifetime(DailyBonusItem id, Bundle params) {
        // The lifetime is 0 for every item and params.
        return 0;
    }
}
