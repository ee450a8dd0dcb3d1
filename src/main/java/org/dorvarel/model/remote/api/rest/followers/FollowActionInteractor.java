/*
 * Changes a user's follow status through BettingApi.changeFollowStatus. The user id comes in as
 * the Integer params and the follow or unfollow action comes from the request Bundle. The nested
 * Action enum supplies the values whose lowercased names are sent, and getLifetime returns 0 for
 * every input.
 */
package org.dorvarel.model.remote.api.rest.followers;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;

import retrofit2.Call;

@Singleton
public class FollowActionInteractor extends BaseBettingInteractor<ResponseModel<String>, Integer> {

    @Inject
    public FollowActionInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<String>> makeCall(BettingApi client, Integer params, Bundle requestParams, String token) {
        // The "action" entry must be present, because getSerializable returns null when it is
        // absent and the toString call then throws. Its string form is lowercased with the default
        // locale, so Action.Unfollow is sent as "unfollow".
        return client.changeFollowStatus(
                token,
                params,
                requestParams.getSerializable("action").toString().toLowerCase()
        );
    }

    @Override
    public long getLifetime(Integer params, Bundle requestParams) {
        return 0;
    }

    public enum Action {
        Follow,
        Unfollow
    }
}
