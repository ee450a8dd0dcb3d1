package org.dorvarel.ui.dialogs.interstitial.bridge

/**
 * How a custom interstitial campaign may be closed; no campaign page is shown by the app yet, so
 * it holds nothing more.
 */
interface InterstitialDismissPolicy
