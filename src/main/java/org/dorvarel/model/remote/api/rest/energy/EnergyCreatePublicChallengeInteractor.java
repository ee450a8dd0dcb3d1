/*
 * Wraps the energy challenge creation endpoint of BettingApi in the shared interactor base. The
 * base hands makeCall the api, the request model and the token, and makeCall returns the Retrofit
 * call without running it.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;

import retrofit2.Call;

/**
 * Creates a challenge paid with energy; the key is the request body.
 */
@Singleton
public class EnergyCreatePublicChallengeInteractor extends BaseBettingInteractor<ChallengeSingleResponseModel, CreateChallengeModel> {

    @Inject
    public EnergyCreatePublicChallengeInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ChallengeSingleResponseModel> makeCall(BettingApi api, CreateChallengeModel request, Bundle params, String token) {
        // The request model goes to the endpoint as given, after the token, and params are not
        // read.
        return api.energyCreateChallenge(token, request);
    }

    @Override
    public long getLifetime(CreateChallengeModel request, Bundle params) {
        return 0;
    }
}
