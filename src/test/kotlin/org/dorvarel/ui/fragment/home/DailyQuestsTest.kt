/*
 * Checks the home screen's daily quests against StubBackend as "player-1". The first test waits
 * for the quest-complete notice and taps the claim-reward text, then expects user 1's balance on
 * the server and the "available" label to rise by 100. The second test calls the controller's
 * claim for a quest that is not finished, and expects the failure text with an unchanged balance.
 */
package org.dorvarel.ui.fragment.home

import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.utils.FormatHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyQuestsTest {
    @get:Rule
    val backend = StubBackend("player-1")


    @Test
    fun aFinishedQuestIsOfferedInASnackbarAndClaimingItPaysTheReward() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val notice = main.getString(R.string.home_daily_quests_complete_notification)
        // The snackbar is found by its text anywhere under the decor view rather than by id.
        idleUntil { findText(root, notice) != null }
        assertNotNull(findText(root, notice))

        val balanceBefore = backend.server.state().user(1).get("money_balance").asLong
        findText(root, main.getString(R.string.home_daily_quests_claim_reward))!!.performClick()
        val available = main.findViewById<TextView>(R.id.available)
        val expected = FormatHelper.getTextFormattedMoney(balanceBefore + 100)
        // Waiting on the label's formatted text, built with the same FormatHelper as the app, lets
        // the claim's round trip finish before the server balance is asserted.
        idleUntil { available.text.toString() == expected }
        assertEquals(balanceBefore + 100, backend.server.state().user(1).get("money_balance").asLong)
        assertEquals(expected, available.text.toString())
    }

    @Test
    fun claimingAnUnfinishedQuestIsRefusedAndSaysSo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Waiting for the notice first means the home screen has loaded its quests before the
        // claim is sent.
        idleUntil { findText(root, main.getString(R.string.home_daily_quests_complete_notification)) != null }
        val balanceBefore = backend.server.state().user(1).get("money_balance").asLong

        // dq_place_bets stands at 1 of 3 bets in the seed.
        main.homeDailyQuestController.claim("dq_place_bets", main.userService)
        val error = main.getString(R.string.home_daily_quests_claim_failed)
        idleUntil { findText(root, error) != null }
        assertNotNull(findText(root, error))
        // A refused claim must leave the balance exactly as it was read before the call.
        assertEquals(balanceBefore, backend.server.state().user(1).get("money_balance").asLong)
    }
}
