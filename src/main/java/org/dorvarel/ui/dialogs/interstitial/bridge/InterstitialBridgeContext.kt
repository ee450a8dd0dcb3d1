package org.dorvarel.ui.dialogs.interstitial.bridge

import org.dorvarel.model.remote.entity.interstitial.InterstitialCampaignDto

/**
 * Data class שאוספת את מה שה-handler צריך.
 *
 * @param campaign   ה-CampaignDto המלא.
 * @param handler    ה-handler של ה-bridge.
 * @param dismissPolicy  מדיניות סגירה.
 */
data class InterstitialBridgeContext(
    val campaign: InterstitialCampaignDto,
    val handler: InterstitialWebViewBridgeHandler,
    val dismissPolicy: InterstitialDismissPolicy,
)
