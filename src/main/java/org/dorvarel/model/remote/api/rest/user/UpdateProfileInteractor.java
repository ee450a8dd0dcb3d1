/*
 * Asks the betting API to update the profile after a connect step and reads the answer as a
 * SignUpModel. Only the apiKey is sent, because the request type is Void.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.signin.SignUpModel;

import retrofit2.Call;

@Singleton
public class UpdateProfileInteractor extends BaseBettingInteractor<SignUpModel, Void> {

    @Inject
    public UpdateProfileInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SignUpModel> makeCall(BettingApi api, Void request, Bundle params, String apiKey) {
        // Request and params are both ignored here; only the apiKey reaches the API call.
        return api.updateProfileAfterConnect(apiKey);
    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        // Returns a lifetime of 0 for every call.
        return 0;
    }
}
