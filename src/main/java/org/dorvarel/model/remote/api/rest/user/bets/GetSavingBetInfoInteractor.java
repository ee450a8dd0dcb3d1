/*
 * Loads the save information for one bet through BettingApi, keyed by a long bet id, with a
 * one-minute lifetime. Only the request and lifetime are overridden, so hashing and invalidation
 * come from BaseBettingInteractor.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.bets.SavingBetInfo;

import retrofit2.Call;

@Singleton
public class GetSavingBetInfoInteractor extends BaseBettingInteractor<ResponseModel<SavingBetInfo>, Long> {

    /**
     * 1000 * 60 is int arithmetic giving 60,000, then widened to long.
     */
    private static final long LIFETIME = 1000 * 60;

    @Inject
    public GetSavingBetInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<SavingBetInfo>> makeCall(BettingApi api, Long key, Bundle params, String authToken) {
        // The bet id comes before the auth token, and the bundle is not read.
        return api.getBetSaveInfo(key, authToken);
    }

    @Override
    public long getLifetime(Long key, Bundle params) {
        return LIFETIME;
    }
}
