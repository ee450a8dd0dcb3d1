/*
 * Renames the user. makeCall passes the String key as the new name, followed by the token, to
 * BettingApi.changeName. getLifetime reports 0, and invalidate is overridden to do nothing.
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
public class ChangeNameInteractor extends BaseBettingInteractor<ResponseBody, String> {

    private static final long LIFETIME = 0L;

    @Inject
    public ChangeNameInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, String name, Bundle parameters, String token) {
        // The name comes before the token in this call.
        return bettingApi.changeName(name, token);
    }

    /**
     * Overridden with an empty body, so calling invalidate on this interactor does nothing for any
     * name.
     */
    @Override
    public void invalidate(String name) {
    }

    @Override
    public long getLifetime(String id, Bundle parameters) {
        return LIFETIME;
    }
}
