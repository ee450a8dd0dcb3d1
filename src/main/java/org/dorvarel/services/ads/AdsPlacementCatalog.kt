/*
 * Lists the promo placements to preload for interstitial and rewarded ads, and names the native
 * placement. Each function builds a new list on every call, and DAILY_BONUS appears in both lists.
 */
package org.dorvarel.services.ads

import org.dorvarel.services.offer.PromoService

/**
 * Central catalog of rewarded and interstitial preload placements.
 */
object AdsPlacementCatalog {

    /**
     * Callers receive these six placements in this order, with DEFAULT last.
     */
    fun interstitialPreloadPlacements(): List<PromoService.PromoPlacement> = listOf(
        PromoService.PromoPlacement.BET_CLOSED,
        PromoService.PromoPlacement.MINI_GAME,
        PromoService.PromoPlacement.DAILY_BONUS,
        PromoService.PromoPlacement.BATTLE_RESULT,
        PromoService.PromoPlacement.FLASHBET_ROUND_END,
        PromoService.PromoPlacement.DEFAULT
    )

    fun rewardedPreloadPlacements(): List<PromoService.PromoPlacement> = listOf(
        PromoService.PromoPlacement.HOME_VIDEO_BONUS,
        PromoService.PromoPlacement.AUTO_PROMPT,
        PromoService.PromoPlacement.VIDEO_SKIP_TOUR,
        PromoService.PromoPlacement.SHOP_BONUS,
        PromoService.PromoPlacement.DAILY_BONUS,
        PromoService.PromoPlacement.NOT_ENOUGH_BETCOINS,
        PromoService.PromoPlacement.VIDEO_FLASH_ROULETTE,
        PromoService.PromoPlacement.BET_PLACED,
        PromoService.PromoPlacement.BET_WON,
        PromoService.PromoPlacement.BET_LOST,
        PromoService.PromoPlacement.UNLOCK_ALL_BET_GROUPS
    )

    /**
     * This is a const string rather than a PromoPlacement entry, so it is inlined into callers at
     * compile time.
     */
    const val NATIVE_PLACEMENT = "default"
}
