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
 * Asks the server to refill the energy that has recovered since the last update; answers with the
 * new energy state.
 */
@Singleton
public class UserEnergyRecoverInteractor extends BaseBettingInteractor<ResponseModel<EnergyMeInfoModel>, Void> {

    @Inject
    public UserEnergyRecoverInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<EnergyMeInfoModel>> makeCall(BettingApi api, Void id, Bundle params, String token) {
        return api.recoverUserEnergy(token);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
