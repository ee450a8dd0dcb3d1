/*
 * Robolectric tests for the dialog that shows a bet list's result, and for the save-with-tickets
 * dialog opened over it. openResult opens the result by posting DisplayBetDialogMessage as the
 * events list does. It then waits until the server's details have filled the dialog before
 * returning its view. The tests compare the dialog's fields with the stub server's user record for
 * three cases: a won list whose win a video doubles, a returned list leading to my bets, and a
 * lost list saved for five tickets. launchApp starts MainActivity here, with no compose rule.
 */
package org.dorvarel.bets

import android.view.View
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.bus.DisplayBetDialogMessage
import org.dorvarel.services.offer.VideoOffer
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.BetlistResultDialog
import org.dorvarel.ui.dialogs.RewardReceivedDialog
import org.dorvarel.ui.dialogs.SaveBetWithTicketsDialog
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BetResultTest {
    /**
     * A single rule; each test launches its own activity through launchApp.
     */
    @get:Rule
    val backend = StubBackend("player-1")

    /** Taps a bet event as the events list does and returns the result dialog's view once loaded. */
    private fun openResult(app: MainActivity, id: Int, state: String, money: Long): View {
        // The event map carries id, state and money all as strings.
        EventBus.getDefault().post(DisplayBetDialogMessage(mapOf("id" to "$id", "state" to state, "money" to "$money")))
        var dialog: BetlistResultDialog? = null
        // The fragment is looked up on every pass, because it is only added after the bus event is
        // handled.
        idleUntil {
            dialog = app.supportFragmentManager.fragments.filterIsInstance<BetlistResultDialog>().firstOrNull()
            // Both must hold: the odds shown means the details arrived, and the video button must
            // be at full alpha before tests click it.
            dialog?.view?.findViewById<View>(R.id.odds)?.visibility == View.VISIBLE &&
                dialog!!.requireView().findViewById<View>(R.id.videoButton).alpha == 1f
        }
        assertNotNull(dialog?.view)
        return dialog!!.requireView()
    }

    /**
     * Text of the TextView with this id inside the receiver view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aWonBetEventShowsTheBetListResultFromTheServerAndAVideoDoublesTheWin() {
        val app = launchApp()
        // Seed bet list 900002: won, 200 placed at 2.15.
        val view = openResult(app, 900002, "WON", 430)
        assertEquals("2.15", view.text(R.id.odds))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.balanceContainer).visibility)
        assertEquals("200", view.text(R.id.placed))
        // 200 placed at 2.15 returns 430.
        assertEquals("430", view.text(R.id.balance))
        // The ads stand-in holds a video: it offers to double the win, and watching it pays the
        // 430 returned once more on the server.
        val multiplier = FormatHelper.getFormattedMultiplierCoef(430, 860)
        assertEquals(app.getString(R.string.multiply_your_win, multiplier), view.text(R.id.multiplyBonusTitle))
        // An energy video offer made before (as MainActivity makes one) holds the ads' callbacks.
        VideoOffer(app, app, app.userService)
        view.findViewById<View>(R.id.videoButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is RewardReceivedDialog }
        // The reward dialog shows 430, and the server balance grows from 5250 to 5680.
        assertEquals("430", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.money).text.toString())
        assertEquals(5250L + 430, backend.server.state().user(1).get("money_balance").asLong)
        // After the reward, the title falls back to my bets.
        assertEquals(app.getString(R.string.my_bets), view.text(R.id.multiplyBonusTitle))
    }

    @Test
    fun aReturnedBetListOffersMyBetsInsteadOfAVideo() {
        val app = launchApp()
        // Seed bet list 900000: returned.
        val view = openResult(app, 900000, "RETURNED", 150)
        // A returned list shows no balance row, and its video button leads to my bets instead of a
        // video.
        assertEquals(View.GONE, view.findViewById<View>(R.id.balanceContainer).visibility)
        assertEquals(app.getString(R.string.my_bets), view.text(R.id.multiplyBonusTitle))
        view.findViewById<View>(R.id.videoButton).performClick()
        // Waits until BetsFragment has replaced the content of the main container.
        idleUntil { app.supportFragmentManager.findFragmentById(R.id.container_fcv) is BetsFragment }
        assertEquals(BetsFragment::class.java, app.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.javaClass)
    }

    /** Opens the save dialog over the lost list's result (nothing in the program opens it) and taps OK once the price shows. */
    private fun saveWithTickets(app: MainActivity, id: Int): SaveBetWithTicketsDialog {
        val result = app.supportFragmentManager.fragments.filterIsInstance<BetlistResultDialog>().first()
        // Built directly from the bet list id as a Long and the open result dialog.
        val save = SaveBetWithTicketsDialog(app, id.toLong(), result).apply { show() }
        // The price of 5 tickets has to load before OK is tapped, so the click always meets a
        // priced dialog.
        idleUntil { save.findViewById<TextView>(R.id.price).text.toString() == "5" }
        assertEquals("5", save.findViewById<TextView>(R.id.price).text.toString())
        save.findViewById<View>(R.id.ok).performClick()
        return save
    }

    @Test
    fun aLostBetListSavedWithTicketsComesBackAsReturned() {
        val app = launchApp()
        // Seed bet list 900001: lost, 300 placed.
        val view = openResult(app, 900001, "LOST", 300)
        val save = saveWithTickets(app, 900001)
        // Success closes the save dialog and hides the balance row, as for a returned list.
        idleUntil { !save.isShowing && view.findViewById<View>(R.id.balanceContainer).visibility == View.GONE }
        assertFalse(save.isShowing)
        assertEquals(View.GONE, view.findViewById<View>(R.id.balanceContainer).visibility)
        val user = backend.server.state().user(1)
        // The 300 placed comes back, 5250 + 300 = 5550, and tickets drop from 12 to 7.
        assertEquals(5250L + 300, user.get("money_balance").asLong)
        assertEquals(12 - 5, user.get("tickets").asInt)
    }

    @Test
    fun aListThatIsNotLostIsNotSavedAndTheDialogStays() {
        val app = launchApp()
        openResult(app, 900002, "WON", 430)
        val save = saveWithTickets(app, 900002)
        // The server refuses a won list: an error toast appears, the dialog stays open and the
        // balance stays at 5250.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_occured) }
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast())
        assertTrue(save.isShowing)
        assertEquals(5250L, backend.server.state().user(1).get("money_balance").asLong)
    }
}
