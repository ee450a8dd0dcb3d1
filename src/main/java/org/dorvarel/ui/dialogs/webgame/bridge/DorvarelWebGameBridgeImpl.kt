package org.dorvarel.ui.dialogs.webgame.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object the web game's script reaches as `window.DorvarelWebGame`. Script calls arrive on a
 * WebView thread; each payload is handed to the [handler] on the main thread.
 */
class DorvarelWebGameBridgeImpl(private val handler: DorvarelWebGameBridgeHandler) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onBalanceUpdated(payload: String) {
        mainHandler.post { handler.onBalanceUpdatedJson(payload) }
    }

    @JavascriptInterface
    fun onGameResult(payload: String) {
        mainHandler.post { handler.onGameResultJson(payload) }
    }

    @JavascriptInterface
    fun onNotEnoughMoney(payload: String) {
        mainHandler.post { handler.onNotEnoughMoneyJson(payload) }
    }
}
