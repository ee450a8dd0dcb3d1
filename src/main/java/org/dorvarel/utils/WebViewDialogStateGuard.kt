package org.dorvarel.utils

import android.webkit.WebView

/**
 * Keeps a WebView out of saved instance state, so a re-created dialog neither restores a stale
 * page nor puts the page history into the state bundle.
 */
object WebViewDialogStateGuard {

    @JvmStatic
    fun applyStateless(webView: WebView) {
        webView.isSaveEnabled = false
        webView.isSaveFromParentEnabled = false
    }
}
