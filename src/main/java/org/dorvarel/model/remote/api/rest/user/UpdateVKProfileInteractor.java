/*
 * Updates the profile after a VK connect. It sends the apiKey, the request String, an email taken
 * from params and the fixed string "vk", and it reads the answer as a SignUpModel.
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
public class UpdateVKProfileInteractor extends BaseBettingInteractor<SignUpModel, String> {

    @Inject
    public UpdateVKProfileInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SignUpModel> makeCall(BettingApi api, String request, Bundle params, String apiKey) {
        // params must be non-null. If it has no "email" value, getString returns null.
        String email = params.getString("email");
        return api.updateProfileAfterVKConnect(apiKey, request, email!=null ? email : "user@vk.com", "vk");
    }

    @Override
    public long getLifetime(String request, Bundle params) {
        return 0;
    }
}
