package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

/**
 * Asks for the account to be deleted. Params carry the user's "message" and contact "email"; an
 * INVALID answer means a request for this address already exists.
 */
@Singleton
public class SendDeleteAccountInteractor extends BaseBettingInteractor<ResponseBody, Void> {

    @Inject
    public SendDeleteAccountInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Void id, Bundle params, String token) {
        return bettingApi.sendDeleteAccountRequest(token, params.getString("message"), params.getString("email"));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
