/*
 * Hands out the app's default banner provider for an activity.
 */
package org.dorvarel.services.offer.banner

import android.app.Activity
import org.dorvarel.services.offer.PromoService

object BannerFactory {

    @JvmStatic
    fun getDefaultBannerProdiver(activity: Activity, promoService: PromoService): BannerProvider =
        AppodealNativeBannerProvider(activity, promoService)
}
