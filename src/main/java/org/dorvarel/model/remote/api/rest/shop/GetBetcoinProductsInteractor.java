/*
 * Fetches a list of ShopItemModel entries from BettingApi.getBetcoinsForTickets. It takes no
 * request argument (Void) and sends only the auth header. getLifetime returns the LIFETIME
 * constant, 0, for any input.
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
public class GetBetcoinProductsInteractor extends BaseBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {
    /**
     * Held in one constant so the lifetime reported for this request can be changed in one place.
     * Its value is 0.
     */
    private static final long LIFETIME = 0;

    @Inject
    public GetBetcoinProductsInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(BettingApi api, Void _void, Bundle nextUrlBundle, String authRequestHeader) {
        // Neither the Void argument nor the bundle is used, so the header is the only input.
        return api.getBetcoinsForTickets(authRequestHeader);
    }

    @Override
    public long getLifetime(Void aVoid, Bundle nextUrlBundle) {
        return LIFETIME;
    }
}
