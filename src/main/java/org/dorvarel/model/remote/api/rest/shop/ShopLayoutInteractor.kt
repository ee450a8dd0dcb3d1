/*
 * Fetches the shop layout for the app's supported language and for a shop type read from the
 * request Bundle, and caches it per language and shop type. makeCall and getHash work out the
 * language and shop type the same way, so the cache key matches the request that filled it. If one
 * of them changes without the other, a layout built for different inputs would be served.
 */
package org.dorvarel.model.remote.api.rest.shop

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.shop.ShopLayoutModel
import org.dorvarel.utils.HashCoder
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class ShopLayoutInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<ShopLayoutModel, Void?>(context) {

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Void?,
        parameters: Bundle?,
        token: String
    ): Call<ShopLayoutModel> {
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        val shopType = ShopRequestParams.shopTypeFrom(parameters)
        // The platform is sent as the literal "ANDROID".
        return bettingApi.getShopLayout(token, "ANDROID", shopType, lang)
    }

    override fun getHash(id: Void?, parameters: Bundle?): Int {
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        val shopType = ShopRequestParams.shopTypeFrom(parameters)
        // Example: the same language with two different shop types gives two keys, and so two
        // separate cached layouts.
        return HashCoder.hashCode(lang, shopType)
    }

    /**
     * The lifetime is 10 * 60 * 1000 = 600,000 ms, which is ten minutes.
     */
    override fun getLifetime(id: Void?, parameters: Bundle?): Long = 10 * 60 * 1000L

    override fun invalidate(id: Void?) {
        // This drops every cached layout, for all languages and shop types, because the id carries
        // nothing that could pick out one entry.
        clearCache()
    }
}
