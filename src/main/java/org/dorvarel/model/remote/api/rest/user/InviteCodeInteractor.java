/*
 * Submits an invite code, given as the String id, along with the device's ANDROID_ID and the
 * session token. transformErrorBody lets an error body be read as the same ReferralResponse that a
 * success returns. Results get a lifetime of 3000, and invalidate is overridden to do nothing.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.referrals.ReferralResponse;

import retrofit2.Call;

@Singleton
public class InviteCodeInteractor extends BaseBettingInteractor<ReferralResponse, String> {
    /**
     * Named HTTP status values, 404 and 403.
     */
    public static final int INVALID_CODE = 404;
    public static final int DEVICE_USED = 403;
    /**
     * 3 * 1000 = 3000.
     */
    private static final long LIFETIME = 3 * 1000;

    @Inject
    public InviteCodeInteractor(Context context) {
        super(context);
    }

    @Override
    public ReferralResponse transformErrorBody(String data) {
        return new Gson().fromJson(data, ReferralResponse.class);
    }

    @Override
    public void invalidate(String id) {

    }


    @Override
    public Call<ReferralResponse> makeCall(BettingApi bettingApi, String id, Bundle parameters, String token) {
        // The device's ANDROID_ID is read through the base class's context on every call and sent
        // alongside the code.
        String androidId = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return bettingApi.sendInviteCode(id, androidId, token);
    }

    @Override
    public long getLifetime(String id, Bundle parameters) {
        return LIFETIME;
    }

}
