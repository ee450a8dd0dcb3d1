package org.dorvarel.shop

import android.view.View
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.services.billing.PurchaseConfirmationListener
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.BetcoinsForTicketsConfirmDialog
import org.junit.Assert.assertEquals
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
        val confirmed = mutableListOf<String>()
        val dialog = BetcoinsForTicketsConfirmDialog(main, "betcoins_5000", object : PurchaseConfirmationListener {
            override fun onPurchaseConfirmed(token: String) { confirmed += token }
            override fun onPurchaseCanceledByUser() { confirmed += "canceled" }
        })
        dialog.setOwnerActivity(main)
        dialog.show()
        val tickets = dialog.findViewById<TextView>(R.id.price)
        idleUntil { tickets.text.isNotEmpty() }
        assertEquals("45", tickets.text.toString())
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.exchange).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("betcoins_5000"), confirmed)
    }
}
