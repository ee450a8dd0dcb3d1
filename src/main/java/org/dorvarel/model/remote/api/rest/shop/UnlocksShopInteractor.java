/*
 * Singleton interactor that loads the list of unlockable shop items through BettingApi.getUnlocks,
 * wrapped in a ResponseModel, and gives its base class a fixed lifetime for that result. There is
 * no key, and only the token the base class supplies reaches the request.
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
import org.dorvarel.model.remote.entity.shop.UnlockShopItemModel;

import retrofit2.Call;

@Singleton
public class UnlocksShopInteractor extends BaseBettingInteractor<ResponseModel<List<UnlockShopItemModel>>, Void> {
    /**
     * 60,000 is returned for every key and params, a tenth of the ticket shop's 600,000.
     */
    private static final long LIFETIME = 60_000;

    @Inject
    public UnlocksShopInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<UnlockShopItemModel>>> makeCall(BettingApi RestApi, Void aVoid, Bundle params, String token) {
        // The key and the params bundle go unused, so only the token varies between calls.
        return RestApi.getUnlocks(token);
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return LIFETIME;
    }
}
