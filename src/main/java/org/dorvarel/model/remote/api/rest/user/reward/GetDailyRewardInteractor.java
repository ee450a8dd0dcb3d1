/*
 * Requests the daily reward, expecting a RewardModel back. makeCall ignores its key and params and
 * forwards only the token to BettingApi.getDailyBonus. getLifetime returns zero for every call,
 * and invalidate has an empty body.
 */
package org.dorvarel.model.remote.api.rest.user.reward;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.reward.RewardModel;

import retrofit2.Call;

@Singleton
public class GetDailyRewardInteractor extends BaseBettingInteractor<RewardModel, Void> {

    @Inject
    public GetDailyRewardInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Void aVoid) {

    }

    @Override
    protected Call<RewardModel> makeCall(BettingApi api, Void dontCare, Bundle params, String token) {
        return api.getDailyBonus(token);
    }

    @Override
    public long getLifetime(Void dontCare, Bundle params) {
        return 0;
    }
}
