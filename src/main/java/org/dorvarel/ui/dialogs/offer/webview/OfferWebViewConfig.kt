package org.dorvarel.ui.dialogs.offer.webview

/**
 * The settings a WebView of an offer or web game page is made with.
 */
data class OfferWebViewConfig(
    val javascriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val allowFileAccess: Boolean = false,
) {
    companion object {
        /** Script and DOM storage on, no file access. */
        @JvmField
        val DEFAULT = OfferWebViewConfig()
    }
}
