/*
 * Sends the enter-experiment request: makeCall hands the caller's token and the String params
 * straight to BettingApi.enterExperiment and ignores the Bundle. The call is typed to the raw
 * ResponseBody, so no response model is declared here, and getLifetime reports 0 for every input.
 */
package org.dorvarel.model.remote.api.rest.experiment;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class EnterExperimentInteractor extends BaseBettingInteractor<ResponseBody, String> {

    @Inject
    public EnterExperimentInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi client, String params, Bundle requestParams, String token) {
        return client.enterExperiment(token, params);
    }

    @Override
    public long getLifetime(String params, Bundle requestParams) {
        // Zero whatever the params or bundle hold.
        return 0;
    }

}
