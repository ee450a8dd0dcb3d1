/*
 * Robolectric UI tests that drive the quick-bet sheet's Multi and Battle tabs in MainActivity
 * against a StubBackend for "player-1". Each test starts from an empty stored slip. The shared
 * helper waits for the 1.65 odd to render and taps it to add one selection. It then opens the
 * sheet through the activity's holder and taps the requested tab by its label. The Multi test
 * checks that the selection lands in the BetslipFragment list and stays in SharedPrefs. The Battle
 * test checks that ChallengeCreateDialog opens showing the bet's match.
 */
package org.dorvarel.bets

import org.dorvarel.testing.settleUntil
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChallengeCreateDialog
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.ui.fragment.bets.betslip.BetslipFragment
import org.dorvarel.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quick-bet sheet's MULTI and BATTLE tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BettingSheetTabsTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so the backend is up before MainActivity
     * launches and makes its first requests.
     */
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs after the compose rule has created the activity, so the counts asserted below cover
     * only the one selection each test adds.
     */
    @Before
    fun emptySlip() = SharedPrefs.getBetslip<Any>(compose.activity).clear()

    /** Puts the live match's 1.65 on the slip, opens the quick-bet sheet and picks a tab. */
    private fun sheetOnTab(tab: String) {
        // The home data arrives asynchronously, so the odd is polled for before it is tapped;
        // tapping earlier would fail with no matching node.
        compose.settleUntil() { compose.onAllNodesWithText("1.65").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1.65").performClick()
        // show() touches views, so it is posted to the UI thread rather than called from the test
        // thread.
        compose.runOnUiThread { compose.activity.getBettingSheetHolder().show() }
        compose.settleUntil() { compose.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(tab).performClick()
    }

    @Test
    fun multiKeepsTheBetOnTheSlipAndOpensIt() {
        sheetOnTab("Multi")
        compose.onNodeWithText("Add to multi").performClick()
        compose.waitForIdle()
        // "Add to multi" navigates to the bets screen, whose slip is a child fragment; the lambda
        // looks it up again on each call because it may not be attached yet, and as? yields null
        // until it is.
        val bets = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as BetsFragment
        val slip = { bets.childFragmentManager.findFragmentById(R.id.betsPageContainer) as? BetslipFragment }
        // The wait needs exactly one adapter row; a second tap or a leftover selection would show
        // up here as 2.
        idleUntil { slip()?.view?.findViewById<RecyclerView>(R.id.bets)?.adapter?.itemCount == 1 }
        assertEquals(1, slip()!!.requireView().findViewById<RecyclerView>(R.id.bets).adapter!!.itemCount)
        // The stored slip still holds the selection, which shows that adding to a multi does not
        // place or remove the bet.
        assertEquals(1, SharedPrefs.getBetslip<Any>(compose.activity).size)
    }

    @Test
    fun battleCreatesABattleWithTheBetInTheChallengeDialog() {
        sheetOnTab("Battle")
        compose.onNodeWithText("Create battle").performClick()
        // The dialog is found by its "challenge" tag in the activity's own fragment manager, not
        // inside a screen's child manager.
        val dialog = { compose.activity.supportFragmentManager.findFragmentByTag("challenge") as? ChallengeCreateDialog }
        // The dialog view is searched for the match's team names, which proves the sheet's bet was
        // handed over to the new battle.
        idleUntil { dialog()?.view?.let { findText(it, "Riverside FC - Harbour Town") } != null }
        assertTrue(findText(dialog()!!.requireView(), "Riverside FC - Harbour Town") != null)
    }
}
