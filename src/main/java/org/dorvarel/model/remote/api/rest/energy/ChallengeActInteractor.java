/*
 * Sends the user's answer to a challenge, given by its id, over the token-carrying betting API; a
 * lifetime of 0 means answers are never cached.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.request.ActOnChallengeModel;

import retrofit2.Call;

/**
 * Accepts or rejects a challenge. The Bundle carries "state" ("accept" or "reject") and, when
 * accepting, the chosen bet under "grabbedBetId" (a long).
 */
@Singleton
public class ChallengeActInteractor extends BaseBettingInteractor<ChallengeSingleResponseModel, Integer> {

    @Inject
    public ChallengeActInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ChallengeSingleResponseModel> makeCall(BettingApi api, Integer id, Bundle params, String token) {
        ActOnChallengeModel request = new ActOnChallengeModel();
        if (params != null) {
            if (params.containsKey("grabbedBetId")) {
                // The one bet is read as a long and sent as a single-element int array, e.g. 42L
                // becomes {42}.
                request.setGrabbedBetIds(new int[]{(int) params.getLong("grabbedBetId")});
            }
            request.setState(params.getString("state"));
        }
        // The key ignores params, so a second act on the same challenge while the first is on its
        // way joins it and hears its answer.
        return api.actOnChallenge(token, id, request);
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return 0;
    }
}
