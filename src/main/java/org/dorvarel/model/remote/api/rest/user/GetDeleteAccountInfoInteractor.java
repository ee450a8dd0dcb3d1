/*
 * Reads the pending deletion request through BettingApi and parses it into AccountDeletionRequest.
 * The key is Void and params are not read.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.AccountDeletionRequest;

import retrofit2.Call;

/**
 * The user's pending account deletion request.
 */
@Singleton
public class GetDeleteAccountInfoInteractor extends BaseBettingInteractor<AccountDeletionRequest, Void> {

    @Inject
    public GetDeleteAccountInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<AccountDeletionRequest> makeCall(BettingApi bettingApi, Void id, Bundle params, String token) {
        // The token alone tells the server whose request to return, as in
        // CancelAccountDeletionRequestInteractor.
        return bettingApi.getAccountDeletionRequest(token);
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
