/*
 * Sends a ticket exchange request keyed by a String through BettingApi.exchangeTicketsFor and
 * expects a ResponseModel of UserProgressModel. The String parameter is named aLong as it stands,
 * and getLifetime gives 0 for every argument.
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
public class ExchangeTicketsInteractor extends BaseBettingInteractor<ResponseModel<UserProgressModel>, String> {
    @Inject
    public ExchangeTicketsInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<UserProgressModel>> makeCall(BettingApi api, String aLong, Bundle nextUrlBundle, String authRequestHeader) {
        // The auth header comes first and the String second. This method does not read the bundle.
        return api.exchangeTicketsFor(authRequestHeader, aLong);
    }

    @Override
    public long getLifetime(String aLong, Bundle nextUrlBundle) {
        return 0;
    }
}
