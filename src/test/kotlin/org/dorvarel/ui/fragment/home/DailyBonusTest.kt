/*
 * Drives the home screen's daily bonus under Robolectric, with the StubBackend rule signed in as
 * "player-1". The first test starts MainActivity and waits for the incremental bonus dialog. It
 * taps ok, then checks that the server's user record and the "available" label both rise by 100.
 * It then posts a HOME navigation on the default EventBus and checks that no further bonus dialog
 * is shown and nothing more is paid. The second test opens DailyBonusDialog directly, with a
 * listener that records each tap in a list.
 */
package org.dorvarel.ui.fragment.home

import android.view.View
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.DailyBonusDialog
import org.dorvarel.ui.dialogs.IncrementalDailyBonusDialog
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DailyBonusTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * Returns null while no dialog has been shown or when the latest one is of another type, so
     * the idle conditions can call it before the popup exists.
     */
    private fun bonusDialog() = ShadowDialog.getLatestDialog() as? IncrementalDailyBonusDialog

    @Test
    fun aDueBonusPopsUpOnTheHomeIsPaidAndDoesNotComeBackTheSameDay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val user = backend.server.state().user(1)
        // The expected amounts are derived from this earlier reading. For example, a balance of
        // 500 must become 600 on the server and in the label.
        val before = user.get("money_balance").asLong
        idleUntil { bonusDialog()?.isShowing == true }

        bonusDialog()!!.findViewById<android.view.View>(R.id.ok).performClick()
        val available = main.findViewById<TextView>(R.id.available)
        // Day 1 of the seed pays 100 betcoins.
        val expected = FormatHelper.getTextFormattedMoney(before + 100)
        idleUntil { available.text.toString() == expected }
        assertEquals(before + 100, user.get("money_balance").asLong)
        assertEquals(expected, available.text.toString())

        // Back on the home the next time, the claimed day does not pop up again.
        val shown = ShadowDialog.getShownDialogs().count { it is IncrementalDailyBonusDialog }
        bonusDialog()?.dismiss()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.HOME, null))
        // Navigating HOME gives nothing to wait on, so the test idles until one second of wall
        // clock has passed. This leaves room for any repeated bonus check to open a dialog before
        // the count is compared.
        val settle = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > settle }
        assertEquals(shown, ShadowDialog.getShownDialogs().count { it is IncrementalDailyBonusDialog })
        assertEquals(before + 100, user.get("money_balance").asLong)
    }

    /** The store bonus dialog, which nothing in the app opens, hides a ticket bonus of none and passes the double-up tap on. */
    @Test
    fun theStoreBonusDialogHidesNoTicketsAndPassesTheDoubleUpOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // The 300 is the amount shown in the balance view, and the 0 tickets is what makes
        // ticketCount GONE.
        val dialog = DailyBonusDialog.showDialog(main, 300, 0, object : DailyBonusDialog.BonusDialogListener {
            override fun isDoubleBonusAvailable() = true
            override fun onGetDoubleClick() { taps += "double" }
            override fun onOkClick() { taps += "ok" }
        }, "Store bonus", "<b>Come back tomorrow</b>")
        assertEquals("300", dialog.findViewById<TextView>(R.id.balance).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ticketCount).visibility)
        // The description is passed as "<b>...</b>" but read back without tags, so the dialog
        // renders it as markup instead of literal text.
        assertEquals("Come back tomorrow", dialog.findViewById<TextView>(R.id.desc).text.toString())
        // Tapping getDouble must close the dialog and call only onGetDoubleClick, so the recorded
        // taps hold just "double" and no "ok".
        dialog.findViewById<View>(R.id.getDouble).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("double"), taps)
    }
}
