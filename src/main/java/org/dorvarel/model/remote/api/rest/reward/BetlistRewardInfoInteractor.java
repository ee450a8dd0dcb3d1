/*
 * Requests the reward information for a lost bet list, identified by an integer id. It runs as a
 * singleton BaseBettingInteractor.
 */
package org.dorvarel.model.remote.api.rest.reward;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.reward.RewardBetlistInfo;

import retrofit2.Call;

@Singleton
public class BetlistRewardInfoInteractor extends BaseBettingInteractor<ResponseModel<RewardBetlistInfo>, Integer> {

    @Inject
    public BetlistRewardInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<RewardBetlistInfo>> makeCall(BettingApi api, Integer omsId, Bundle params, String authorization) {
        // The API method takes the authorization first and the id second, the reverse of this
        // method's parameter order.
        return api.getRewardForLostBetlist(authorization, omsId);
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        // Gives 0 as the lifetime for every id and every params bundle.
        return 0;
    }
}
