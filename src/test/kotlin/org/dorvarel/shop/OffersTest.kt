/*
 * Covers the one-time offer and shop purchase flows. The offer badge is driven by the
 * offer_expiration the test writes into the server user. The ticket pack purchase is completed by
 * feeding a successful purchase update straight into the shop fragment's billing service, reached
 * by reflection. The last test adds an offer page to an offers dialog and expects the dialog to
 * close itself. Each test writes its expiry before launching the app.
 */
package org.dorvarel.shop

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement
import org.dorvarel.services.billing.BillingService
import org.dorvarel.services.offer.OneTimeOffer
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.OffersDialogFragment
import org.dorvarel.ui.dialogs.OneTimeOfferAcceptedDialog
import org.dorvarel.ui.dialogs.OneTimeOfferDialog
import org.dorvarel.ui.dialogs.PackPurchaseCompletedDialog
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.dorvarel.ui.dialogs.offer.OfferFragment
import org.dorvarel.ui.fragment.shop.ShopTicketsFragment
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OffersTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun user() = backend.server.state().user(1)

    private inline fun <reified T : Dialog> shown(): T? =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    /**
     * Writes the expiry as a UTC timestamp offset from now by millis. A negative value puts it in
     * the past.
     */
    private fun expiresIn(millis: Long) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        user().addProperty("offer_expiration", format.format(Date(System.currentTimeMillis() + millis)))
    }

    /** The offer badge counts down to the user's expiry; its dialog's buy meets the unpaid store: nothing is granted. */
    @Test
    fun theOneTimeOfferCountsDownAndAnUnpaidPurchaseGrantsNothing() {
        expiresIn(2 * 3600_000L)
        val main = launchApp()
        val badge = LayoutInflater.from(main).inflate(R.layout.dialog_one_time_offer, null)
        OneTimeOffer(main, main.userService, main, badge)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.one_time_offer).visibility)
        // An expiry two hours ahead reads as 01:59 once a few seconds have passed, so the test
        // only checks the "01:5" prefix.
        assertTrue(badge.findViewById<TextView>(R.id.timer).text.startsWith("01:5"))

        badge.findViewById<View>(R.id.one_time_offer).performClick()
        val dialog = shown<OneTimeOfferDialog>()!!
        val buy = dialog.findViewById<View>(R.id.buy)
        // The buy button appears only once the price has loaded, so the test waits for it before
        // reading the price.
        idleUntil { buy.visibility == View.VISIBLE }
        assertEquals("1,99 $", dialog.findViewById<TextView>(R.id.price).text.toString())
        ShadowLooper.idleMainLooper()
        buy.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertNull(shown<OneTimeOfferAcceptedDialog>())
        // Money and tickets keep their starting 5250 and 12, and no accepted dialog was shown.
        assertEquals(5250L, user().get("money_balance").asLong)
        assertEquals(12, user().get("tickets").asInt)
    }

    /** An expired offer hides the badge and does not open. */
    @Test
    fun anExpiredOfferHidesItsBadge() {
        expiresIn(-60_000L)
        val main = launchApp()
        val badge = LayoutInflater.from(main).inflate(R.layout.dialog_one_time_offer, null)
        val offer = OneTimeOffer(main, main.userService, main, badge)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, badge.findViewById<View>(R.id.one_time_offer).visibility)
        // show returns false for an expired offer and opens no dialog.
        assertFalse(offer.show(null, "test"))
        assertNull(shown<OneTimeOfferDialog>())
    }

    /** A ticket pack the store reports as paid (set by this test) ends in the purchase completed dialog. */
    @Test
    fun aPaidPackShowsPurchaseCompleted() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SHOP, null))
        idleUntil { main.supportFragmentManager.fragments.any { it is ShopDialogFragment } }
        val shop = main.supportFragmentManager.fragments.filterIsInstance<ShopDialogFragment>().first()
        val root = shop.requireView()
        // Page 1 of the shop pager holds the ticket packs.
        root.findViewById<ViewPager>(R.id.shop_pager).currentItem = 1
        idleUntil { findText(root, "50") != null }
        ShadowLooper.idleMainLooper()
        val tickets = shop.childFragmentManager.fragments.filterIsInstance<ShopTicketsFragment>().first()
        // The field is private, so reflection is needed to reach the BillingService instance this
        // fragment uses.
        val billing = ShopTicketsFragment::class.java.getDeclaredField("billingService")
            .apply { isAccessible = true }.get(tickets) as BillingService
        clickItem(findText(root, "50")!!)
        // The (int, String) constructor is not public. Reflection builds a result with the OK
        // response code.
        val paid = BillingResult::class.java.getDeclaredConstructor(Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(BillingClient.BillingResponseCode.OK, "")
        billing.onPurchasesUpdated(paid,
            listOf(Purchase("{\"purchaseState\":0,\"purchaseToken\":\"paid-by-test\"}", "")))
        val done = shown<PackPurchaseCompletedDialog>()!!
        // The completed dialog shows the resulting balance of 2000 in shop format.
        assertEquals(FormatHelper.getShopBetcoinsFormated(2000L), done.findViewById<TextView>(R.id.balance).text.toString())
    }

    /** An offer page, which nothing in the app opens, closes its dialog when the store has no price for its products. */
    @Test
    fun anOfferPageWithoutStorePricesClosesItsDialog() {
        val main = launchApp()
        val offers = OffersDialogFragment()
        offers.show(main.supportFragmentManager, "offers")
        ShadowLooper.idleMainLooper()
        val offer = OfferFragment.Builder().id("pack").newStoreCode("pack_new").oldStoreCode("pack_old")
            .betcoins(2000).expiresAt(System.currentTimeMillis() + 3600_000L).build()
        // commitNow attaches the page synchronously. The dialog is still added right after this,
        // and it goes away only once the page finds no store prices.
        offers.childFragmentManager.beginTransaction()
            .add(OfferFragment.newInstance(offer, PurchasePlacement.SHOP), "offer").commitNow()
        assertTrue(offers.isAdded)
        idleUntil { !offers.isAdded }
        assertFalse(offers.isAdded)
    }
}
