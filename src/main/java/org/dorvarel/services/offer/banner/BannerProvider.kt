package org.dorvarel.services.offer.banner

import android.view.View

/**
 * Loads native ads and fills banner views inflated from [layoutId].
 */
interface BannerProvider {

    val layoutId: Int

    /** Starts loading an ad for the next banner. */
    fun requestNew()

    /** Fills the banner view, or hides it through the controller when no ad can be shown. */
    fun fillView(bannerController: BannerController?, view: View)

    fun release()
}
