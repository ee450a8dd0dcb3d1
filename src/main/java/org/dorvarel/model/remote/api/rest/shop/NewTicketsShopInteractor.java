/*
 * Loads the shop's ticket packs from the v7 API, localised with the BIG_9 language group. The base
 * class passes the api and token to makeCall, and getLifetime gives one fixed value for the single
 * Void key.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Loads the ticket packs of the shop from the v7 API. The Void key means there is one entry.
 */
@Singleton
public class NewTicketsShopInteractor extends BaseNewVersionBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {

    /**
     * 600,000 is 10 minutes if counted in milliseconds, as NewSingleShopInteractor's 24 * 60 * 60
     * * 1000 is. That makes it far shorter than that one-day value.
     */
    private static final long LIFETIME = 600_000;

    @Inject
    public NewTicketsShopInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(NewVersionBettingApi api, Void aVoid, Bundle params, String token) {
        // Neither the key nor params is read; only the token and the language go into the request.
        return api.getV7TicketsShop(token,
                SupportedLanguagesManager.getSupportedLanguage(getContext(), SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return LIFETIME;
    }
}
