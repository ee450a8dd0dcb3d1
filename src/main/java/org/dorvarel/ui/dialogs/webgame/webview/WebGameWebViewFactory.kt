package org.dorvarel.ui.dialogs.webgame.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import org.dorvarel.ui.dialogs.offer.webview.OfferWebViewConfig
import org.dorvarel.ui.dialogs.webgame.bridge.DorvarelWebGameBridgeHandler
import org.dorvarel.ui.dialogs.webgame.bridge.DorvarelWebGameBridgeImpl
import org.dorvarel.utils.WebViewDialogStateGuard

/**
 * Builder for the Android WebView that loads the web game.
 *
 * Wires:
 * - `DorvarelWebGame` JavaScript bridge via [WebView.addJavascriptInterface]
 * - a plain [WebChromeClient]
 * - [WebViewClient] whose `onPageFinished` signals content readiness once
 */
class WebGameWebViewFactory(
    private val config: OfferWebViewConfig = OfferWebViewConfig.DEFAULT,
) {
    companion object {
        const val BRIDGE_OBJECT_NAME = "DorvarelWebGame"
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun create(
        context: Context,
        url: String,
        bridgeHandler: DorvarelWebGameBridgeHandler,
        onContentReady: () -> Unit = {},
    ): WebView = WebView(context).apply {
        WebViewDialogStateGuard.applyStateless(this)
        // This flag is scoped to this WebView, because onPageFinished can fire again on redirects
        // or later navigations but onContentReady must run only once.
        var contentReadyNotified = false

        setBackgroundColor(android.graphics.Color.BLACK)

        settings.apply {
            javaScriptEnabled = config.javascriptEnabled
            domStorageEnabled = config.domStorageEnabled
            allowFileAccess = config.allowFileAccess

            useWideViewPort = true
            loadWithOverviewMode = false
        }

        // Page script reaches the handler as window.DorvarelWebGame, so this name must match what the
        // game's JavaScript calls.
        addJavascriptInterface(
            DorvarelWebGameBridgeImpl(bridgeHandler),
            BRIDGE_OBJECT_NAME,
        )

        webChromeClient = WebChromeClient()

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!contentReadyNotified) {
                    contentReadyNotified = true
                    onContentReady()
                }
            }
        }

        // The URL is loaded last so the bridge and both clients are in place before the first page
        // starts.
        loadUrl(url)
    }
}
