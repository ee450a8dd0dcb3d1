/*
 * Submits a user report to the betting API. The String request comes first, and the message, email
 * and device details are read from the params Bundle; the call returns a raw ResponseBody.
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
public class SendReportInteractor extends BaseBettingInteractor<ResponseBody, String>{

    @Inject
    public SendReportInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, String request, Bundle params, String apiKey) {
        // params must be non-null. Any of the "message", "email" or "deviceInfo" keys that is
        // absent comes back from Bundle.getString as null and is sent on as null.
        return bettingApi.sendReport(request, params.getString("message"), params.getString("email"), params.getString("deviceInfo"), apiKey);
    }

    @Override
    public void invalidate(String request) {

    }

    /**
     * Returns a lifetime of 0 whatever the request.
     */
    @Override
    public long getLifetime(String request, Bundle params) {
        return 0;
    }

}
