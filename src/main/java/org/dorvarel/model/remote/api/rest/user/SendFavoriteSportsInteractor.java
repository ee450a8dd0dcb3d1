/*
 * Posts the user's favourite sport ids to the betting API. makeCall wraps the int[] request in a
 * FavoriteSportsModel body sent with the apiKey, and the reply is kept as an untyped ResponseBody.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.request.FavoriteSportsModel;

import retrofit2.Call;

public class SendFavoriteSportsInteractor extends BaseBettingInteractor<ResponseBody, int[]> {

    @Inject
    public SendFavoriteSportsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi bettingApi, int[] request, Bundle params, String apiKey) {
        return bettingApi.sendFavoriteSports(new FavoriteSportsModel(request), apiKey);
    }

    /**
     * The key is getHash(request, null): the same id array with no params.
     */
    @Override
    public void invalidate(int[] request) {
        removeFromCache(getHash(request, null));
    }

    /**
     * A lifetime of 0 is returned whatever array is passed in.
     */
    @Override
    public long getLifetime(int[] request, Bundle params) {
        return 0;
    }
}
