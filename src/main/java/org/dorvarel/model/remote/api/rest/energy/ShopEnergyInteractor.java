/*
 * Builds the BettingApi call for the shop's energy booster list in the user's language. The base
 * class passes the api and token into makeCall and receives the Retrofit call, which carries a
 * list of ShopItemModel.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Loads the energy boosters offered in the shop. Not cached: buying changes what is available.
 */
@Singleton
public class ShopEnergyInteractor extends BaseBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {

    @Inject
    public ShopEnergyInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(BettingApi api, Void id, Bundle params, String token) {
        // This language overload takes no Context and uses the SMALL_2 group, while the v7 shop
        // interactors pass a Context and ask for BIG_9.
        return api.getEnergyShopItems(token, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return 0;
    }
}
