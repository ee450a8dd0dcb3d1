/*
 * Drives the casino web game inside MainActivity against a stubbed backend. A navigation event
 * opens the casino welcome, and pressing Enter shows WebGameDialogFragment, whose WebView must
 * load the casino page with the user's token from the stub's state. The tests then call the
 * JavaScript bridge object registered on that WebView directly, as page script would. They check
 * the native reaction: a win raises the win-video offer, and a lack of money opens the shop.
 */
package org.dorvarel.offers

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.stepUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.dorvarel.ui.dialogs.webgame.WebGameDialogFragment
import org.dorvarel.ui.dialogs.webgame.WebGameWinVideoOfferDialogFragment
import org.dorvarel.ui.dialogs.webgame.bridge.DorvarelWebGameBridgeImpl
import org.dorvarel.ui.dialogs.webgame.webview.WebGameWebViewFactory
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class WebGameTest {
    /**
     * Order 0 makes the stub backend the outer rule, so its server exists before the compose rule
     * at order 1 launches MainActivity.
     */
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun fragments() = compose.activity.supportFragmentManager.fragments

    /** The casino's welcome, accepted, opens the web game at the user's casino token page; its bridge drives the app. */
    private fun openGame(): Pair<WebView, DorvarelWebGameBridgeImpl> {
        // The navigation event is posted from the UI thread, so the activity's handling of it runs
        // where fragments and views may be touched.
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage<Any>(NavigateMessage.Target.CASINO, null)) }
        compose.stepUntil { shows("Enter") }
        compose.onNodeWithText("Enter").performClick()
        var web: WebView? = null
        // Polls until the dialog fragment's view exists and holds a WebView; the captured value is
        // reused after the wait.
        compose.stepUntil {
            web = fragments().filterIsInstance<WebGameDialogFragment>().firstOrNull()?.view?.let { findWeb(it) }
            web != null
        }
        val token = backend.server.state().user(1).get("casino_token").asString
        // The loaded page must be the server's base url followed by casino/game?token= and the
        // casino_token stored for user 1.
        assertEquals(backend.server.url() + "casino/game?token=" + token, shadowOf(web!!).lastLoadedUrl)
        // The bridge is looked up under the name the factory registered it with, so the tests call
        // the same object the page would.
        return web!! to shadowOf(web!!).getJavascriptInterface(WebGameWebViewFactory.BRIDGE_OBJECT_NAME) as DorvarelWebGameBridgeImpl
    }

    /**
     * Depth-first: the view itself if it is a WebView, else the first WebView found among a
     * ViewGroup's children in index order, else null.
     */
    private fun findWeb(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aWinInTheCasinoGameOffersTheWinVideoAndCollectCloses() {
        val (_, bridge) = openGame()
        // The result is a JSON string; a win of 250 must show both the congratulation and the
        // amount.
        bridge.onGameResult("{\"win\":250}")
        compose.stepUntil { shows("Congrats!") && shows("250") }
        compose.onNodeWithText("Collect").performClick()
        compose.stepUntil { !shows("Congrats!") }
        // single() also requires that the game dialog is still open exactly once, while its
        // win-video offer child is gone.
        assertEquals(0, fragments().filterIsInstance<WebGameDialogFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<WebGameWinVideoOfferDialogFragment>().size)
    }

    @Test
    fun notEnoughMoneyInTheGameOpensTheShop() {
        val (_, bridge) = openGame()
        bridge.onNotEnoughMoney("{}")
        compose.stepUntil { fragments().any { it is ShopDialogFragment } }
    }
}
