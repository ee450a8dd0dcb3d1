/*
 * Fetches the ids a user follows. makeCall passes the JWT and the Integer user id straight to
 * BettingApi.getUserFollowingIds, and the body is expected as an int array inside ResponseModel.
 * The params Bundle is not read, and getLifetime returns zero.
 */
package org.dorvarel.model.remote.api.rest.search;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;

import retrofit2.Call;

@Singleton
public class UserFollowingIdsInteractor extends BaseBettingInteractor<ResponseModel<int[]>, Integer> {

    @Inject
    public UserFollowingIdsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<int[]>> makeCall(BettingApi api, Integer userId, Bundle params, String jwt) {
        // The id is sent as given, with no check that it is above zero, unlike the term searches.
        return api.getUserFollowingIds(jwt, userId);
    }

    @Override
    public long getLifetime(Integer userId, Bundle params) {
        return 0;
    }
}
