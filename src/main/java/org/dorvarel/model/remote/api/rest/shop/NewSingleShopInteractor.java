/*
 * Fetches one shop item from the v7 API in the user's BIG_9 language. The String key is the item
 * id, and getLifetime returns the same fixed value for every item.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor;
import org.dorvarel.model.remote.entity.shop.SingleShopModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Fetches one shop item by its id from the v7 API.
 */
@Singleton
public class NewSingleShopInteractor extends BaseNewVersionBettingInteractor<SingleShopModel, String> {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which is one day counted in milliseconds. The long suffix
     * makes the product long, though it would also fit in an int.
     */
    private static final long LIFETIME = 24 * 60 * 60 * 1000L;

    @Inject
    public NewSingleShopInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<SingleShopModel> makeCall(NewVersionBettingApi api, String itemId, Bundle params, String token) {
        // params are not read, so the item id alone selects the item.
        return api.getV7ShopItem(token, itemId,
                SupportedLanguagesManager.getSupportedLanguage(getContext(), SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(String itemId, Bundle params) {
        return LIFETIME;
    }
}
