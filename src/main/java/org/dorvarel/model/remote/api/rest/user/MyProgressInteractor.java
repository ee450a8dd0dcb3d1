/*
 * Fetches the signed-in user's progress through the betting API, wrapped in the shared "response"
 * envelope. The base interactor calls makeCall with the API, the request and an API key, and asks
 * getLifetime for the lifetime to use. No request value is needed, so the key type is Void.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;

import retrofit2.Call;

/**
 * The signed-in user's progress: balance, money in play, tickets and energy.
 */
@Singleton
public class MyProgressInteractor extends BaseBettingInteractor<ResponseModel<UserProgressModel>, Void> {

    /**
     * 60 * 1000 = 60,000, given for every request because there is no key to vary on.
     */
    private static final long LIFETIME = 60 * 1000;

    @Inject
    public MyProgressInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserProgressModel>> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        // Only the API key is sent. The request and params are never read, so null params cause no
        // trouble here.
        return bettingApi.getMyProgress(apiKey);
    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        return LIFETIME;
    }
}
