/*
 * Fetches one shop item as a SingleShopModel, keyed by its String itemId, from
 * BettingApi.getShopItem with the auth header and a DEFAULT_4 language code. getLifetime returns
 * the one fixed LIFETIME regardless of item.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.shop.SingleShopModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SingleShopInteractor extends BaseBettingInteractor<SingleShopModel, String> {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, returned for every itemId, so all items share one lifetime.
     */
    private static final long LIFETIME = 24 * 60 * 60 * 1000L;

    @Inject
    public SingleShopInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<SingleShopModel> makeCall(BettingApi api, String itemId, Bundle nextUrlBundle, String authRequestHeader) {
        // itemId is the second argument, before the language. The language is looked up per
        // request and is not part of the String signature, so requests for the same itemId in
        // different languages share one signature.
        return api.getShopItem(authRequestHeader, itemId, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public long getLifetime(String itemId, Bundle nextUrlBundle) {
        // Ignores both arguments and returns the constant.
        return LIFETIME;
    }

}
