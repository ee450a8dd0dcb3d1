/*
 * Submits a tip. makeCall passes the token, the long[] id and a double[] read from the Bundle key
 * "coefficients" to BettingApi.addTip and returns the raw ResponseBody. getLifetime reports 0 for
 * every request.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class PlaceTipInteractor extends BaseBettingInteractor<ResponseBody, long[]> {

    @Inject
    public PlaceTipInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, long[] id, Bundle parameters, String token) {
        // parameters must not be null here. A Bundle with no "coefficients" key yields a null
        // array, which is passed on as is.
        return bettingApi.addTip(token, id, parameters.getDoubleArray("coefficients"));
    }

    @Override
    public long getLifetime(long[] id, Bundle parameters) {
        return 0;
    }
}
