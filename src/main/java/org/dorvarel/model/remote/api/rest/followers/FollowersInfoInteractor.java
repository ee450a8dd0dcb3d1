/*
 * Fetches the follower info of one user. makeCall passes the token and the Integer user id to
 * BettingApi.getFollowerInfo and ignores the Bundle. getLifetime returns the constant LIFETIME of
 * 0 for every user id and bundle.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.followers.FollowerInfo;

import retrofit2.Call;

@Singleton
public class FollowersInfoInteractor extends BaseBettingInteractor<ResponseModel<FollowerInfo>, Integer> {

    /**
     * One value is shared by every request whatever the user id, so raising it changes the
     * lifetime reported for all users at once.
     */
    private static final long LIFETIME = 0L;

    @Inject
    public FollowersInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<FollowerInfo>> makeCall(BettingApi client, Integer userId, Bundle requestParams, String token) {
        return client.getFollowerInfo(token, userId);
    }

    @Override
    public long getLifetime(Integer params, Bundle requestParams) {
        return LIFETIME;
    }
}
