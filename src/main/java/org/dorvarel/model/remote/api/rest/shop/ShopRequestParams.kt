package org.dorvarel.model.remote.api.rest.shop

import android.os.Bundle

/**
 * Bundle keys of shop requests.
 */
object ShopRequestParams {
    const val SHOP_TYPE = "shopType"

    /**
     * The shop type asked for, or null (the server's default shop) when none is given.
     */
    @JvmStatic
    fun shopTypeFrom(parameters: Bundle?): String? = parameters?.getString(SHOP_TYPE)
}
