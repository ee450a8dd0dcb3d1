/*
 * Marks the tutorial as completed on the betting API by sending a fixed flag with the apiKey. The
 * request is Void and the reply is kept as a raw ResponseBody.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class SendTutorialCompleteInteractor extends BaseBettingInteractor<ResponseBody, Void>{

    @Inject
    public SendTutorialCompleteInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        // The flag is always the constant true, and neither request nor params is read.
        return bettingApi.sendTourCompleted(true, apiKey);
    }

    @Override
    public void invalidate(Void request) {

    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        // Returns a lifetime of 0 for every call.
        return 0;
    }
}
