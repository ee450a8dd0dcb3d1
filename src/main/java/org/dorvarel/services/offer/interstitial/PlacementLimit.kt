package org.dorvarel.services.offer.interstitial

/** Лимит одного placement. [everyNWins] — показ раз в N побед. */
data class PlacementLimit(
    val enabled: Boolean = false,
    val cooldownMinutes: Int = 0,
    val everyNWins: Int = 1
)
