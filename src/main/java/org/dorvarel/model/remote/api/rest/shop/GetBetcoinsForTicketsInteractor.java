/*
 * Requests a list of shop items from BettingApi.getBetcoinsForTickets and reports a fixed lifetime
 * for that result. makeCall and getLifetime are the two hooks this subclass supplies to
 * BaseBettingInteractor, and neither one reads its argument or bundle.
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
public class GetBetcoinsForTicketsInteractor extends BaseBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {

    /**
     * The same value is returned for every request, since getLifetime ignores both the Void
     * argument and the params bundle.
     */
    private static final long LIFETIME = 600000;

    @Inject
    public GetBetcoinsForTicketsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(BettingApi api, Void arg, Bundle params, String token) {
        return api.getBetcoinsForTickets(token);
    }

    @Override
    public long getLifetime(Void arg, Bundle params) {
        return LIFETIME;
    }
}
