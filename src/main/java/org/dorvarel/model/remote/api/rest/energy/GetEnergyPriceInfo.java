/*
 * Reads the ticket price of an energy refill through BettingApi. The base class calls makeCall
 * with the api and token and gets back an unexecuted Retrofit call.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergyInfoPriceModel;

import retrofit2.Call;

/**
 * How many tickets buy an energy refill. The key is not used.
 */
@Singleton
public class GetEnergyPriceInfo extends BaseBettingInteractor<ResponseModel<EnergyInfoPriceModel>, Object> {

    @Inject
    public GetEnergyPriceInfo(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<EnergyInfoPriceModel>> makeCall(BettingApi api, Object id, Bundle params, String token) {
        return api.getEnergyPriceInfo(token);
    }

    /**
     * Returns zero for any key or params. The Object key lets callers pass anything, since neither
     * method shown here reads it.
     */
    @Override
    public long getLifetime(Object id, Bundle params) {
        return 0;
    }
}
