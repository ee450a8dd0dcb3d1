/*
 * Covers the VIP tips screen. A VIP_TIPS message opens TipsFragment, which shows a
 * SubscriptionDialog to a user without a subscription, and closing that dialog leaves the screen.
 * The subscriber test reaches the dialog's private billingService by reflection and calls
 * onPurchasesUpdated with an OK result and a purchase JSON. It then checks the subscription and
 * token saved on the server, copies the first tip list onto the bet slip kept in SharedPrefs, and
 * scrolls to load the next page of lists.
 */
package org.dorvarel.ui.fragment.tips

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.services.billing.BillingService
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.SubscriptionDialog
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * Asserts that TipsFragment is already in container_fcv once the dialog shows, then returns
     * both to the caller.
     */
    private fun openTips(): Pair<MainActivity, SubscriptionDialog> {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.VIP_TIPS, null))
        idleUntil { (ShadowDialog.getLatestDialog() as? SubscriptionDialog)?.isShowing == true }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TipsFragment)
        return main to ShadowDialog.getLatestDialog() as SubscriptionDialog
    }

    @Test
    fun aNonSubscriberIsOfferedTheSubscriptionAndClosingItLeavesTheTips() {
        val (main, dialog) = openTips()
        dialog.findViewById<View>(R.id.close).performClick()
        // Closing the dialog leads away from the tips, so the wait is for any other fragment in
        // the container.
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.container_fcv) !is TipsFragment }
        assertFalse(dialog.isShowing)
    }

    /** The store answers the weekly subscription as paid (this test plays the store's answer). */
    @Test
    fun aSubscriberSeesTheFirstExpertsTipListsAndCopiesOneOntoTheBetSlip() {
        // The final slip check expects exactly the two copied bets, so the slip is cleared before
        // the app starts.
        SharedPrefs.getBetslip<BetModel>(ApplicationProvider.getApplicationContext()).clear()
        val (main, dialog) = openTips()
        val billing = SubscriptionDialog::class.java.getDeclaredField("billingService")
            .apply { isAccessible = true }.get(dialog) as BillingService
        // Picks the weekly plan. The store's reply that would follow is supplied by hand just
        // below.
        dialog.findViewById<View>(R.id.weekly).performClick()
        // BillingResult is built through its (int, String) constructor, reached by reflection and
        // made accessible, with the OK response code.
        val paid = BillingResult::class.java.getDeclaredConstructor(Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(BillingClient.BillingResponseCode.OK, "")
        // The purchase carries the token "paid-by-test", which must then be saved on user 1
        // together with "weekly_vip".
        billing.onPurchasesUpdated(paid, listOf(Purchase("{\"purchaseState\":0,\"purchaseToken\":\"paid-by-test\"}", "")))
        idleUntil { !dialog.isShowing }
        val user = backend.server.state().user(1)
        assertEquals("weekly_vip", user.get("vip_subscription").asString)
        assertEquals("paid-by-test", user.get("vip_purchase_token").asString)

        // The first expert's tip lists: the first holds two bets, and its copy puts both on the slip.
        val tips = main.supportFragmentManager.findFragmentById(R.id.container_fcv) as TipsFragment
        val list = tips.requireView().findViewById<RecyclerView>(R.id.tipsList)
        // Waits until at least two tip lists are laid out, so row 0 and its inner list of bets
        // exist.
        idleFramesUntil { list.childCount > 1 }
        val first = list.getChildAt(0).findViewById<RecyclerView>(R.id.tipBets)
        // childCount counts the inner list's laid-out rows, which are both bets of the first tip
        // list.
        assertEquals(2, first.childCount)
        assertEquals("Match result: 1", first.getChildAt(0).findViewById<TextView>(R.id.betName).text.toString())
        // The copy button on the second row puts both bets of the list on the slip, with ids 50011
        // and 50021 in that order.
        first.getChildAt(1).findViewById<View>(R.id.copy).performClick()
        assertEquals(listOf(50011L, 50021L),
            SharedPrefs.getBetslip<BetModel>(ApplicationProvider.getApplicationContext()).map { it.grabbedBetId })

        // Its 24 tip lists come in pages of 20: scrolling down loads the rest.
        assertEquals(20, list.adapter!!.itemCount)
        // Scrolling to the last of the first 20 rows asks for the next page, bringing the count to
        // 20 + 4 = 24.
        list.smoothScrollToPosition(19)
        idleFramesUntil { list.adapter!!.itemCount == 24 }
    }
}
