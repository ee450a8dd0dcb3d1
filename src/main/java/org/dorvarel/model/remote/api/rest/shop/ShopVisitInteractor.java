/*
 * Reports a shop visit via BettingApi.visitShop and receives the raw okhttp ResponseBody rather
 * than a parsed model. getLifetime gives 0, and invalidate does nothing.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class ShopVisitInteractor extends BaseBettingInteractor<ResponseBody, Void> {

    @Inject
    public ShopVisitInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseBody> makeCall(BettingApi api, Void aVoid, Bundle nextUrlBundle, String authRequestHeader) {
        // Only the auth header is sent.
        return api.visitShop(authRequestHeader);
    }

    @Override
    public long getLifetime(Void aVoid, Bundle nextUrlBundle) {
        return 0;
    }

    /**
     * Empty override, so invalidation has no effect here.
     */
    @Override
    public void invalidate(Void cacheSignature) {

    }
}
