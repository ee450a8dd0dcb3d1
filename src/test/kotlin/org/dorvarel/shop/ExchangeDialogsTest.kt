/*
 * Shows two shop dialogs directly on a launched activity, without the navigation that would lead
 * to them, and checks what they display and what their buttons report. The betcoins-for-tickets
 * dialog loads its ticket price from the stub server before its exchange button is used. The
 * exchange-all dialog is filled from a response model built inside the test.
 */
package org.dorvarel.shop

import android.view.View
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.model.remote.entity.user.ExchangeAllTicketsResponseModel
import org.dorvarel.services.billing.PurchaseConfirmationListener
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.BetcoinsForTicketsConfirmDialog
import org.dorvarel.ui.dialogs.ExchangeAllTicketsDialog
import org.dorvarel.utils.FormatHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExchangeDialogsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /** The betcoins-for-tickets confirmation shows the pack from the server and confirms its code. */
    @Test
    fun aBetcoinPackForTicketsIsConfirmed() {
        val main = launchApp()
        // Records each listener call in order. A cancel adds "canceled", so an unexpected cancel
        // would show up in the final assert.
        val confirmed = mutableListOf<String>()
        val dialog = BetcoinsForTicketsConfirmDialog(main, "betcoins_5000", object : PurchaseConfirmationListener {
            override fun onPurchaseConfirmed(token: String) { confirmed += token }
            override fun onPurchaseCanceledByUser() { confirmed += "canceled" }
        })
        dialog.setOwnerActivity(main)
        dialog.show()
        val tickets = dialog.findViewById<TextView>(R.id.price)
        // The price arrives asynchronously from the server. The test waits for any text, then
        // expects 45 tickets for the "betcoins_5000" pack.
        idleUntil { tickets.text.isNotEmpty() }
        assertEquals("45", tickets.text.toString())
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.exchange).performClick()
        ShadowLooper.idleMainLooper()
        // The code passed to the constructor is handed back unchanged as the confirmed token.
        assertEquals(listOf("betcoins_5000"), confirmed)
    }

    /** The exchange-all result, which nothing in the app opens, shows the tickets given and the betcoins got. */
    @Test
    fun theExchangeAllResultShowsBothCounts() {
        val main = launchApp()
        val result = ExchangeAllTicketsResponseModel().apply { oldTickets = 12; newBetcoins = 6000 }
        val dialog = ExchangeAllTicketsDialog(main, result)
        dialog.show()
        // Both counts go through the same shop formatter, so the 6000 betcoins and 12 tickets are
        // compared in their display form.
        assertEquals(FormatHelper.getShopBetcoinsFormated(6000L), dialog.findViewById<TextView>(R.id.betcoins).text.toString())
        assertEquals(FormatHelper.getShopBetcoinsFormated(12L), dialog.findViewById<TextView>(R.id.tickets).text.toString())
        dialog.findViewById<View>(R.id.ok).performClick()
        // OK only closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
