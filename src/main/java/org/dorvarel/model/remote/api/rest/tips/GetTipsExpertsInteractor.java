/*
 * Fetches the list of tip experts. makeCall builds a Retrofit call from the injected BettingApi
 * and the session token, and getLifetime gives the base class one fixed lifetime for the result.
 * The Void id type means callers pass no identifier.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.tips.TipExpertModel;

import retrofit2.Call;

@Singleton
public class GetTipsExpertsInteractor extends BaseBettingInteractor<ResponseModel<List<TipExpertModel>>, Void> {

    /**
     * Fixed lifetime of 60000, returned for every request whatever the id or parameters.
     */
    private static final long LIFETIME = 60000L;

    @Inject
    public GetTipsExpertsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<TipExpertModel>>> makeCall(BettingApi bettingApi, Void id, Bundle parameters, String token) {
        // Only the token is sent; the id and parameters are ignored.
        return bettingApi.getTipsExperts(token);
    }

    @Override
    public long getLifetime(Void id, Bundle parameters) {
        return LIFETIME;
    }
}
