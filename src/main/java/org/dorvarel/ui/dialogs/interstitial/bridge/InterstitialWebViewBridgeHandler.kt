package org.dorvarel.ui.dialogs.interstitial.bridge

/**
 * Receives the calls of a custom interstitial campaign's page script; no campaign page is shown
 * by the app yet, so it declares none.
 */
interface InterstitialWebViewBridgeHandler
