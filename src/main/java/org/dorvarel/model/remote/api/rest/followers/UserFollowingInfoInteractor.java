/*
 * Loads a page of the accounts being followed and passes the String params through as the
 * continuation token. If the Bundle has a non-zero "userId", makeCall uses
 * getSingleUserFollowingInfo for that user, and otherwise it uses getUserFollowingInfo.
 * getLifetime returns 0 for every input.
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
public class UserFollowingInfoInteractor extends BaseBettingInteractor<UserFollowerResponseModel, String> {

    @Inject
    public UserFollowingInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<UserFollowerResponseModel> makeCall(BettingApi client, String continuationToken, Bundle requestParams, String token) {
        // An absent "userId" reads as 0, which sends the request to the endpoint that takes no
        // user id.
        int userId = requestParams.getInt("userId", 0);
        // Returning early here leaves the unconditional return below as the fallback, so a value
        // such as 7 never reaches getUserFollowingInfo.
        if (userId != 0 ) {
            return client.getSingleUserFollowingInfo(token, userId, continuationToken);
        }
        return client.getUserFollowingInfo(token, continuationToken);
    }

    @Override
    public long getLifetime(String params, Bundle requestParams) {
        return 0;
    }
}
