/*
 * Sends a request to save a bet, identified by a long key, and returns the user's progress wrapped
 * in a ResponseModel. Only the request and a zero lifetime are defined here; everything else is
 * inherited from BaseBettingInteractor.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;

import retrofit2.Call;

@Singleton
public class SaveBetInteractor extends BaseBettingInteractor<ResponseModel<UserProgressModel>, Long> {

    @Inject
    public SaveBetInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<UserProgressModel>> makeCall(BettingApi api, Long key, Bundle params, String authToken) {
        return api.saveBet(key, authToken);
    }

    @Override
    public long getLifetime(Long key, Bundle params) {
        // Returns 0 for every key, unlike the positive lifetimes of the other interactors here.
        return 0;
    }
}
