/*
 * Bundles the active policy, pacing counters, placement, current time, date and several boolean
 * flags into one value.
 */
package org.dorvarel.services.offer.interstitial

data class GateInput(
    val policy: ActivePolicy,
    val counters: AdCounters,
    val placement: String,
    val nowMs: Long,
    val today: String,
    val adLoaded: Boolean,
    val checkLoaded: Boolean,
    val customCampaignActive: Boolean,
    val legacyTagBlocksAds: Boolean
)
