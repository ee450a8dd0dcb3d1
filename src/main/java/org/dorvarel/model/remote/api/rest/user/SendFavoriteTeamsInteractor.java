/*
 * Sends the user's favourite team ids to the betting API. makeCall turns the int[] request into a
 * FavoriteTeamsModel body and posts it with the apiKey, reading the reply as a raw ResponseBody.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.request.FavoriteTeamsModel;

import retrofit2.Call;

public class SendFavoriteTeamsInteractor extends BaseBettingInteractor<ResponseBody, int[]> {

    @Inject
    public SendFavoriteTeamsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, int[] request, Bundle params, String apiKey) {
        // The whole array is handed to the FavoriteTeamsModel constructor as the request body.
        return bettingApi.sendFavoriteTeams(new FavoriteTeamsModel(request), apiKey);
    }

    @Override
    public void invalidate(int[] request) {
    }

    /**
     * Returns a lifetime of 0 for every array.
     */
    @Override
    public long getLifetime(int[] request, Bundle params) {
        return 0;
    }
}
