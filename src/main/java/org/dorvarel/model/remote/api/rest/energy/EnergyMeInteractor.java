/*
 * Fetches the energy state through BettingApi. The base class supplies the api and token to
 * makeCall, which returns an unexecuted Retrofit call whose body is wrapped in ResponseModel.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergyMeInfoModel;

import retrofit2.Call;

/**
 * The signed-in user's energy: current and max amount, next refill time and active boosters.
 */
@Singleton
public class EnergyMeInteractor extends BaseBettingInteractor<ResponseModel<EnergyMeInfoModel>, Void> {

    @Inject
    public EnergyMeInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<EnergyMeInfoModel>> makeCall(BettingApi api, Void id, Bundle params, String token) {
        // Only the token is sent, because the Void key and params add nothing. Every call
        // therefore hits the same endpoint with the same arguments.
        return api.getEnergyMe(token);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
