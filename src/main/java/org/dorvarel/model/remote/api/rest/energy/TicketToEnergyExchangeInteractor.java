/*
 * Spends tickets on an energy refill through BettingApi. The Integer key is the only request data
 * and is sent with the token the base class supplies; the server's answer comes back as a
 * ResponseModel.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.TicketToEnergyExchangeModel;

import retrofit2.Call;

/**
 * Exchanges tickets for an energy refill; the key is the number of tickets the refill costs.
 */
@Singleton
public class TicketToEnergyExchangeInteractor extends BaseBettingInteractor<ResponseModel<TicketToEnergyExchangeModel>, Integer> {

    @Inject
    public TicketToEnergyExchangeInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<TicketToEnergyExchangeModel>> makeCall(BettingApi api, Integer id, Bundle params, String token) {
        // The key goes to the endpoint as is. Params are not read, so the ticket count must travel
        // as the key.
        return api.exchangeTicketsForEnergy(token, id);
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return 0;
    }
}
