/*
 * Requests RewardInfo for one DailyBonusService.DailyBonusType. It runs as a singleton
 * BaseBettingInteractor keyed by that bonus type.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.reward.RewardInfo;
import org.dorvarel.services.daily.DailyBonusService;

import retrofit2.Call;

@Singleton
public class SingleRewardInfoInteractor extends BaseBettingInteractor<ResponseModel<RewardInfo>, DailyBonusService.DailyBonusType> {

    @Inject
    public SingleRewardInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<RewardInfo>> makeCall(BettingApi api, DailyBonusService.DailyBonusType bonusType, Bundle params, String authorization) {
        // The bonus type is sent as its getName() value, after the authorization. A null type
        // throws NullPointerException.
        return api.getRewardInfo(authorization, bonusType.getName());
    }

    @Override
    public long getLifetime(DailyBonusService.DailyBonusType bonusType, Bundle params) {
        // Returns 0 for every bonus type and params bundle.
        return 0;
    }
}
