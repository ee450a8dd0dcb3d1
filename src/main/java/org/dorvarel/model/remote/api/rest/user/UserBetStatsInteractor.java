/*
 * Loads one user's bet statistics through BettingApi as a ResponseModel, keyed by integer user id.
 * It supplies only the request and a fixed lifetime to BaseBettingInteractor and inherits its
 * hashing and invalidation, so entries are keyed by whatever the base class derives from the id.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.details.UserBetStatsModel;

import retrofit2.Call;

@Singleton
public class UserBetStatsInteractor extends BaseBettingInteractor<ResponseModel<UserBetStatsModel>, Integer> {

    /**
     * 5 * 60 * 1000 = 300,000, five minutes in milliseconds, returned for every id and bundle.
     */
    private static final long LIFETIME = 5 * 60 * 1000L;

    @Inject
    public UserBetStatsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserBetStatsModel>> makeCall(BettingApi api, Integer id, Bundle requestParams, String authToken) {
        // Only the auth token and id reach the request; the bundle is ignored.
        return api.getUserBetStatsById(authToken, id);
    }

    @Override
    public long getLifetime(Integer key, Bundle params) {
        return LIFETIME;
    }
}
