package org.dorvarel.model.remote.entity.interstitial

/**
 * A custom interstitial campaign; the app reads none of its fields.
 */
class InterstitialCampaignDto
