/*
 * Fetches the user's betting statistics. makeCall sends only the session token to
 * BettingApi.getMyBetStats and expects a ResponseModel wrapping UserBetStatsModel. getLifetime
 * returns a fixed 600000 whatever the Bundle.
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
public class MyBetStatsInteractor extends BaseBettingInteractor<ResponseModel<UserBetStatsModel>, Void> {

    /**
     * 10 * 60 * 1000L = 600000, computed as a long.
     */
    private static final long LIFETIME = 10 * 60 * 1000L;

    @Inject
    public MyBetStatsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserBetStatsModel>> makeCall(BettingApi bettingApi, Void id, Bundle parameters, String token) {
        // The Void id and the Bundle are ignored.
        return bettingApi.getMyBetStats(token);
    }

    @Override
    public long getLifetime(Void id, Bundle parameters) {
        return LIFETIME;
    }
}
