/*
 * Fetches exchange info, a ResponseModel of BetTicketExchangeModel, for a Long key through
 * BettingApi.getTicketsForCoinsExchangeInfo. Both the LIFETIME constant and getLifetime hold 0.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.BetTicketExchangeModel;

import retrofit2.Call;

@Singleton
public class GetTicketsInsteadOfCoinsInfoInteractor extends BaseBettingInteractor<ResponseModel<BetTicketExchangeModel>, Long> {
    private static final long LIFETIME = 0;
    @Inject
    public GetTicketsInsteadOfCoinsInfoInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<BetTicketExchangeModel>> makeCall(BettingApi api, Long aLong, Bundle nextUrlBundle, String authRequestHeader) {
        // Only the header and the Long reach the api. The bundle is not read.
        return api.getTicketsForCoinsExchangeInfo(authRequestHeader, aLong);
    }

    @Override
    public long getLifetime(Long aLong, Bundle nextUrlBundle) {
        // Returns the literal 0, equal to LIFETIME, for any key.
        return 0;
    }
}
