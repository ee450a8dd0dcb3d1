/*
 * Sends a ticket-to-coins exchange request keyed by a Long through
 * BettingApi.exchangeTicketsForCoinsDirectly and expects a ResponseModel wrapping
 * UserProgressModel. The base interactor hands makeCall the api and auth header, and getLifetime
 * reports 0 for every argument.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;

import retrofit2.Call;

@Singleton
public class ExchangeTicketsDirectlyInteractor extends BaseBettingInteractor<ResponseModel<UserProgressModel>, Long> {
    @Inject
    public ExchangeTicketsDirectlyInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<UserProgressModel>> makeCall(BettingApi api, Long aLong, Bundle nextUrlBundle, String authRequestHeader) {
        // The Long goes to the api unchanged, after the auth header. A null Long is passed as is,
        // and the bundle is not read.
        return api.exchangeTicketsForCoinsDirectly(authRequestHeader, aLong);
    }

    @Override
    public long getLifetime(Long aLong, Bundle nextUrlBundle) {
        return 0;
    }
}
