/*
 * Sends the user's favourite league ids to the betting API. makeCall wraps the int[] request in a
 * FavoriteLeaguesModel body and sends it with the apiKey, getting back a raw ResponseBody.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.request.FavoriteLeaguesModel;

import retrofit2.Call;

public class SendFavoriteLeaguesInteractor extends BaseBettingInteractor<ResponseBody, int[]> {

    @Inject
    public SendFavoriteLeaguesInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, int[] request, Bundle params, String apiKey) {
        return bettingApi.sendFavoriteLeagues(new FavoriteLeaguesModel(request), apiKey);
    }

    /**
     * Removes the entry keyed by getHash(request, null), which uses the same array and no params.
     */
    @Override
    public void invalidate(int[] request) {
        removeFromCache(getHash(request, null));
    }

    /**
     * Returns 0 for every array, unlike the 600,000 ms of the read-only user interactors.
     */
    @Override
    public long getLifetime(int[] request, Bundle params) {
        return 0;
    }
}
