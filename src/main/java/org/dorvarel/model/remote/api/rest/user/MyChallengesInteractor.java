/*
 * Fetches the user's challenge information. makeCall sends only the session token to
 * BettingApi.getMyChallengesInfo and expects a ResponseModel wrapping ChallengeInfoModel.
 * getLifetime returns the same fixed 600000 for every request.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeInfoModel;

import retrofit2.Call;

@Singleton
public class MyChallengesInteractor extends BaseBettingInteractor<ResponseModel<ChallengeInfoModel>, Void> {

    /**
     * 10 * 60 * 1000L = 600000, computed as a long.
     */
    private static final long LIFETIME = 10 * 60 * 1000L;

    @Inject
    public MyChallengesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<ChallengeInfoModel>> makeCall(BettingApi bettingApi, Void id, Bundle parameters, String token) {
        // The Void id and the Bundle are not used.
        return bettingApi.getMyChallengesInfo(token);
    }

    @Override
    public long getLifetime(Void id, Bundle parameters) {
        return LIFETIME;
    }
}
