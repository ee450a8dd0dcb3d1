package org.dorvarel.services.offer.banner

/**
 * The list that hosts a banner row; asked to remove it when no ad can fill it.
 */
interface BannerController {
    fun hideBanner()
}
