/*
 * Calls the BettingApi endpoint that withdraws a deletion request. The reply is kept as a raw
 * OkHttp ResponseBody and is not parsed into a model.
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

/**
 * Withdraws the user's pending account deletion request.
 */
@Singleton
public class CancelAccountDeletionRequestInteractor extends BaseBettingInteractor<ResponseBody, Void> {

    @Inject
    public CancelAccountDeletionRequestInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Void id, Bundle params, String token) {
        // Only the token is sent, so the token alone identifies the account whose request is
        // withdrawn.
        return bettingApi.cancelAccountDeletionRequest(token);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
