/*
 * Checks the dialog shown when a purchase needs more betcoins than the user holds. The dialog
 * prices the shortfall in tickets from the stub server and reports the outcome through
 * ExchangeListener. Each callback is appended to results as text, so a test compares the whole
 * ordered list of calls. The server record is then read to confirm that the balance and tickets
 * changed, or did not.
 */
package org.dorvarel.shop

import android.view.View
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.NotEnoughBetcoinsDialog
import org.dorvarel.ui.fragment.shop.ExchangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotEnoughBetcoinsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * JUnit creates a new test class instance for each test, so this list starts empty in every
     * test.
     */
    private val results = mutableListOf<String>()
    private val listener = object : ExchangeListener {
        override fun onExchanged(betcoinsAdded: Long, tickets: Long) { results += "exchanged $betcoinsAdded for $tickets" }
        override fun onCanceled() { results += "canceled" }
    }

    private fun user() = backend.server.state().user(1)

    /**
     * Every dialog is shown on a freshly launched activity.
     */
    private fun show(betcoins: Long): NotEnoughBetcoinsDialog {
        val dialog = NotEnoughBetcoinsDialog(launchApp(), betcoins, listener)
        dialog.show()
        return dialog
    }

    /** 6000 wanted with 5250 held: the 750 missing cost 8 tickets, and OK buys them on the server. */
    @Test
    fun theMissingBetcoinsAreBoughtWithTickets() {
        val dialog = show(6000)
        val price = dialog.findViewById<TextView>(R.id.price)
        idleUntil { price.text.isNotEmpty() }
        assertEquals("8", price.text.toString())
        // Idling before the click lets the dialog finish wiring its buttons after the price loads.
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.okButton).performClick()
        idleUntil { !dialog.isShowing }
        // onExchanged receives the wanted total of 6000, not the shortfall, along with the ticket
        // price of 8.
        assertEquals(listOf("exchanged 6000 for 8"), results)
        assertEquals(6000L, user().get("money_balance").asLong)
        // Tickets drop by that price: the starting 12 minus 8 leaves 4, while the balance becomes
        // exactly the wanted 6000.
        assertEquals(4, user().get("tickets").asInt)
    }

    /** The close button, bound by its number, cancels and leaves the balance alone. */
    @Test
    fun closingCancels() {
        val dialog = show(6000)
        idleUntil { dialog.findViewById<TextView>(R.id.price).text.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(2131296599).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("canceled"), results)
        // Closing leaves the starting balance of 5250 on the server.
        assertEquals(5250L, user().get("money_balance").asLong)
    }
}
