/*
 * Registers a push token with the betting API together with the device's current language code.
 * The same language value goes into the cache key, which is why getHash is overridden here.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.utils.HashCoder;

import retrofit2.Call;

public class SendPushTokenInteractor extends BaseBettingInteractor<ResponseBody, String> {

    @Inject
    public SendPushTokenInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(String id, Bundle params) {
        return HashCoder.hashCode(id, Locale.getDefault().getLanguage());
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, String request, Bundle params, String apiKey) {
        return bettingApi.sendPushToken(request, Locale.getDefault().getLanguage(), apiKey);
    }

    @Override
    public void invalidate(String request) {
        // This goes through the overridden getHash, so the key it removes is computed with the
        // language in effect at the moment of this call.
        removeFromCache(getHash(request, null));
    }

    @Override
    public long getLifetime(String request, Bundle params) {
        // Returns 0 for every token.
        return 0;
    }
}
