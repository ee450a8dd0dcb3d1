/*
 * Sends a like for a match by id, with the auth token and no language. Its lifetime is zero and
 * invalidate does nothing, so no result is kept to refresh or drop.
 */
package org.dorvarel.model.remote.api.rest.matches.like;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.like.PostLikeModel;

import retrofit2.Call;

@Singleton
public class MatchPostLikeInteractor extends BaseBettingInteractor<PostLikeModel, Integer> {

    @Inject
    public MatchPostLikeInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(Integer matchId) {
    }

    @Override
    protected Call<PostLikeModel> makeCall(BettingApi betApi, Integer matchId, Bundle args, String token) {
        // Unlike the read interactors, this passes no language argument, only the match id and
        // token.
        return betApi.postLikeMatch(matchId, token);
    }

    @Override
    public long getLifetime(Integer request, Bundle args) {
        // Zero lifetime, so a like response is never treated as still fresh for a later request.
        return 0;
    }
}
