/*
 * Changes the user's country. makeCall sends the token and an Integer country id to
 * BettingApi.changeCountry and returns the raw ResponseBody, and getLifetime reports the LIFETIME
 * constant of 0.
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
public class ChangeCountryInteractor extends BaseBettingInteractor<ResponseBody, Integer> {

    /**
     * Zero lifetime, returned for every country id and Bundle.
     */
    private static final long LIFETIME = 0L;

    @Inject
    public ChangeCountryInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, Integer id, Bundle parameters, String token) {
        // The Integer id is passed through as is.
        return bettingApi.changeCountry(token, id);
    }

    @Override
    public long getLifetime(Integer id, Bundle parameters) {
        return LIFETIME;
    }
}
