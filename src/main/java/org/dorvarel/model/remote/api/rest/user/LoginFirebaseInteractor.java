/*
 * Sends a login request with the session token and a fixed second argument, returning the raw
 * ResponseBody. It reports a lifetime of 0, a retry count of 2 and critical status to the base
 * class, and invalidate does nothing. Unlike its siblings, it carries no @Singleton annotation.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

public class LoginFirebaseInteractor extends BaseBettingInteractor<ResponseBody, Void> {
    /**
     * Zero lifetime, stored as an int and widened when returned.
     */
    private static final int LIFETIME = 0;

    @Inject
    public LoginFirebaseInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Void id, Bundle parameters, String token) {
        // 3255 is a fixed argument sent on every call. The id and the Bundle are ignored.
        return bettingApi.loginFirebase(token, 3255);
    }

    @Override
    public long getLifetime(Void id, Bundle parameters) {
        return LIFETIME;
    }

    @Override
    public void invalidate(Void id) {
    }

    @Override
    public int getRetryCount() {
        // A retry count of 2, reported to the base class.
        return 2;
    }

    @Override
    public boolean isCritical() {
        // Marks this request as critical to the base class, while the siblings shown do not
        // override this method.
        return true;
    }
}
