/*
 * Loads the shop's item list, a ResponseModel of List of ShopItemModel, with the auth header and a
 * language code from group SMALL_2. It reports a nonzero lifetime, and its invalidate clears the
 * base cache through clearCache().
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
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ShopItemsInteractor extends BaseBettingInteractor<ResponseModel<List<ShopItemModel>>, Void> {

    /**
     * Computes 10 * 60 * 1000 = 600,000. The value is the same for every call, since the signature
     * is Void.
     */
    private static final long LIFETIME = 10 * 60 * 1000;
    @Inject
    public ShopItemsInteractor(Context appContext) {
        super(appContext);
    }

    @Override
    protected Call<ResponseModel<List<ShopItemModel>>> makeCall(BettingApi api, Void aVoid, Bundle nextUrlBundle, String authRequestHeader) {
        // The language is resolved per request and is not part of the Void signature.
        return api.getShopItems(authRequestHeader, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public void invalidate(Void cacheSignature) {
        // Delegates to the base class's clearCache(). Among the invalidate overrides in these
        // files, this is the only one with a body.
        clearCache();
    }

    @Override
    public long getLifetime(Void cacheSignature, Bundle nextUrlBundle) {
        return LIFETIME;
    }
}
