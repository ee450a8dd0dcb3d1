/*
 * Loads a page of followers and passes the String params through as the continuation token.
 * makeCall uses getSingleUserFollowersInfo when the Bundle names a user id and
 * getUserFollowersInfo, which takes no id, otherwise. getLifetime returns 0 for every input.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.followers.UserFollowerResponseModel;

import retrofit2.Call;

@Singleton
public class UserFollowersInfoInteractor extends BaseBettingInteractor<UserFollowerResponseModel, String> {
    @Inject
    public UserFollowersInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<UserFollowerResponseModel> makeCall(BettingApi client, String continuationToken, Bundle requestParams, String token) {
        // A missing "userId" entry reads as 0, so a caller that puts nothing in the bundle falls
        // through to the endpoint without a user id.
        int userId = requestParams.getInt("userId", 0);
        // Any non-zero id selects the per-user endpoint: an id of 42, for example, gives
        // getSingleUserFollowersInfo(token, 42, continuationToken). Id 0 can never be requested as
        // a specific user.
        if (userId != 0 ) {
            return client.getSingleUserFollowersInfo(token, userId, continuationToken);
        } else {
            return client.getUserFollowersInfo(token, continuationToken);
        }
    }

    @Override
    public long getLifetime(String params, Bundle requestParams) {
        return 0;
    }
}
