/*
 * Tells the betting API whether match and bet notifications are enabled. The request is Void, so
 * both flags come from the params Bundle and are sent with the apiKey.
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
public class SendSetPushInteractor extends BaseBettingInteractor<ResponseBody, Void>{

    @Inject
    public SendSetPushInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        // params must be non-null. A missing "match" or "bet" key reads as false, which is
        // Bundle.getBoolean's default.
        return bettingApi.sendPushAvailable(params.getBoolean("match"), params.getBoolean("bet"), apiKey);
    }

    @Override
    public void invalidate(Void request) {

    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        // Returns 0 for every call.
        return 0;
    }
}
