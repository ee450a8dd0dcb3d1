/*
 * Reports a finished rewarded video through BettingApi and receives the granted energy in a
 * ResponseModel. makeCall only builds the Retrofit call from the token the base class passes in.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergyRewardModel;

import retrofit2.Call;

/**
 * Claims the energy reward for a watched rewarded video.
 */
@Singleton
public class EnergyRewardInteractor extends BaseBettingInteractor<ResponseModel<EnergyRewardModel>, Void> {

    @Inject
    public EnergyRewardInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<EnergyRewardModel>> makeCall(BettingApi api, Void id, Bundle params, String token) {
        // Nothing but the token identifies the claim: the key is Void and params are ignored.
        return api.sendEnergyVideoWatched(token);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
