/*
 * Exchanges all of the user's tickets in one request. makeCall sends only the session token to
 * BettingApi.exchangeAllTicketsForBetcoins and expects a ResponseModel wrapping
 * ExchangeAllTicketsResponseModel. getLifetime reports 0, so the result is given no lifetime.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.ExchangeAllTicketsResponseModel;

import retrofit2.Call;

@Singleton
public class ExchangeAllTicketsInteractor extends BaseBettingInteractor<ResponseModel<ExchangeAllTicketsResponseModel>, Void> {

    @Inject
    public ExchangeAllTicketsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<ExchangeAllTicketsResponseModel>> makeCall(BettingApi bettingApi, Void id, Bundle parameters, String token) {
        // The Void id and the Bundle are ignored, and only the token goes out.
        return bettingApi.exchangeAllTicketsForBetcoins(token);
    }

    @Override
    public long getLifetime(Void id, Bundle parameters) {
        // A lifetime of 0 for every call.
        return 0;
    }
}
