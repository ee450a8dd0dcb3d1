/*
 * Singleton interactor that loads the ticket shop item list through BettingApi.getTicketsNew,
 * wrapped in a ResponseModel, and reports a fixed lifetime for that result to its base class. The
 * request has no key and uses only the token the base class hands to makeCall.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;

import retrofit2.Call;

@Singleton
public class TicketsShopInteractor extends BaseBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {
    /**
     * 600,000 is returned for every key and params, ten times the unlock shop's value.
     */
    private static final long LIFETIME = 600_000;

    @Inject
    public TicketsShopInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(BettingApi RestApi, Void aVoid, Bundle params, String token) {
        // The key and the params bundle are ignored, so all requests are the same apart from the
        // token.
        return RestApi.getTicketsNew(token);
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return LIFETIME;
    }
}
