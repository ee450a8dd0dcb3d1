/*
 * Sends a timezone string to the betting API with the apiKey and keeps the reply as a raw
 * ResponseBody.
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
public class TimezoneInteractor extends BaseBettingInteractor<ResponseBody, String>{

    @Inject
    public TimezoneInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, String request, Bundle params, String apiKey) {
        // The request String is passed through exactly as the caller gave it.
        return bettingApi.sendTimezone(request, apiKey);
    }

    @Override
    public long getLifetime(String request, Bundle params) {
        // Returns 0 for every timezone string.
        return 0;
    }
}
