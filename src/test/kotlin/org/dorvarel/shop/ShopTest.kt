/*
 * Opens the shop the way the app does and checks listing and purchase outcomes against the stub
 * server. openShop switches the pager to a page and waits for a known row text before handing back
 * the shop's view. Each test then clicks a row and compares tickets, balance and energy on the
 * server, along with which dialogs and toasts appeared.
 */
package org.dorvarel.shop

import android.app.Dialog
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.BoosterConfirmationDialog
import org.dorvarel.ui.dialogs.BoosterToTicketExchangeResultDialog
import org.dorvarel.ui.dialogs.PackPurchaseCompletedDialog
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ShopTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun user() = backend.server.state().user(1)

    private inline fun <reified T : Dialog> shown(): T? =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    /** Opens the shop the way the app does (NavigateMessage SHOP) and returns its view once a row shows. */
    private fun openShop(main: MainActivity, page: Int, rowText: String): View {
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SHOP, null))
        idleUntil { main.supportFragmentManager.fragments.any { it is ShopDialogFragment } }
        val shop = main.supportFragmentManager.fragments.filterIsInstance<ShopDialogFragment>().first()
        val root = shop.requireView()
        // In these tests page 1 lists ticket packs and page 2 lists boosters.
        root.findViewById<ViewPager>(R.id.shop_pager).currentItem = page
        idleUntil { findText(root, rowText) != null }
        assertNotNull(findText(root, rowText))
        return root
    }

    /** Ticket packs come from the server; the store stand-in answers unpaid, so buying one grants nothing. */
    @Test
    fun ticketPacksListAndAnUnpaidPurchaseGrantsNothing() {
        val main = launchApp()
        val root = openShop(main, 1, "50")
        assertNotNull(findText(root, "120"))
        ShadowLooper.idleMainLooper()
        clickItem(findText(root, "50")!!)
        // The progress view hides once the purchase attempt ends, and only then are the results
        // checked.
        idleUntil { root.findViewById<View>(R.id.progress).visibility != View.VISIBLE }
        ShadowLooper.idleMainLooper()
        // The row is still listed and no completion dialog opened. Tickets and balance keep their
        // starting 12 and 5250.
        assertEquals(View.VISIBLE, findText(root, "50")!!.visibility)
        assertNull(shown<PackPurchaseCompletedDialog>())
        assertEquals(12, user().get("tickets").asInt)
        assertEquals(5250L, user().get("money_balance").asLong)
    }

    /** A booster is confirmed, its tickets leave the balance on the server, energy fills and the result names it. */
    @Test
    fun aBoosterIsExchangedForTickets() {
        val main = launchApp()
        val root = openShop(main, 2, "Energy +2")
        ShadowLooper.idleMainLooper()
        clickItem(findText(root, "Energy +2")!!)
        val confirm = shown<BoosterConfirmationDialog>()!!
        // The booster costs 3 tickets, so after the exchange the server holds 12 − 3 = 9 tickets
        // and energy has reached 10.
        assertEquals("3", confirm.findViewById<android.widget.TextView>(R.id.price).text.toString())
        ShadowLooper.idleMainLooper()
        confirm.findViewById<View>(R.id.exchange).performClick()
        idleUntil { shown<BoosterToTicketExchangeResultDialog>() != null }
        val result = shown<BoosterToTicketExchangeResultDialog>()!!
        assertNotNull(findText(result.window!!.decorView, "Energy +2"))
        assertEquals(9, user().get("tickets").asInt)
        assertEquals(10, user().get("current_energy").asInt)
    }

    /** A booster that costs more tickets than the user has is refused: a toast, the ticket packs, nothing changed. */
    @Test
    fun aBoosterWithTooFewTicketsIsRefused() {
        val main = launchApp()
        val root = openShop(main, 2, "Full energy")
        ShadowLooper.idleMainLooper()
        clickItem(findText(root, "Full energy")!!)
        ShadowLooper.idleMainLooper()
        // The refusal shows the not_enough_tickets toast, opens no confirmation dialog and moves
        // the pager to page 1, the ticket packs. The ticket count stays at 12.
        assertEquals(main.getString(R.string.not_enough_tickets), ShadowToast.getTextOfLatestToast())
        assertNull(shown<BoosterConfirmationDialog>())
        assertEquals(1, root.findViewById<ViewPager>(R.id.shop_pager).currentItem)
        assertEquals(12, user().get("tickets").asInt)
    }
}
