/*
 * Sends a String id to BettingApi.sendAppVersion together with the session token and returns the
 * raw ResponseBody. getLifetime reports 0 for every request.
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
public class AppVersionInteractor extends BaseBettingInteractor<ResponseBody, String> {

    @Inject
    public AppVersionInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, String id, Bundle parameters, String token) {
        // The argument order here is id, then token, unlike most siblings, which pass the token
        // first.
        return bettingApi.sendAppVersion(id, token);
    }

    @Override
    public long getLifetime(String id, Bundle parameters) {
        return 0;
    }
}
