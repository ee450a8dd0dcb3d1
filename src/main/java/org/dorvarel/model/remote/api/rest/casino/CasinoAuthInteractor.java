/*
 * Fetches a casino auth token through BettingApi. It plugs into BaseBettingInteractor by building
 * the request in makeCall and returning a fixed lifetime from getLifetime. The Void id and the
 * params Bundle are ignored, so only the auth string changes the request.
 */
package org.dorvarel.model.remote.api.rest.casino;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.casino.CasinoAuthTokenModel;

import retrofit2.Call;

@Singleton
public class CasinoAuthInteractor extends BaseBettingInteractor<ResponseModel<CasinoAuthTokenModel>, Void> {


    /**
     * 10 * 60 * 1000 = 600000 milliseconds. getLifetime returns it whatever the arguments are.
     */
    private static final long LIFETIME = 10 * 60 * 1000; // 10 min

    @Inject
    public CasinoAuthInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<CasinoAuthTokenModel>> makeCall(BettingApi api, Void id, Bundle params, String auth) {
        return api.getCasinoAuthToken(auth);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return LIFETIME;
    }
}
