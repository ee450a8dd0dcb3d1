/*
 * Tests placing a single bet from the quick-bet sheet, with both outcomes checked against the
 * server state held by StubBackend. The setup matches the tabs test: clear the stored slip, tap
 * the 1.65 odd, open the sheet and wait for its "Place bet" button. balance() reads user 1's
 * money_balance straight from the server state, not from the app. So the assertions see what the
 * server actually charged. A successful 400 stake turns 5250 into 4850 and empties the slip. A
 * balance cut to 300 behind the sheet's back makes the server refuse, and both the balance and the
 * slip stay as they were.
 */
package org.dorvarel.bets

import org.dorvarel.testing.settleUntil
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.ui.MainActivity
import org.dorvarel.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BettingSheetTest {
    /**
     * Order 0 starts the backend before the activity rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun emptySlip() = SharedPrefs.getBetslip<Any>(compose.activity).clear()

    /**
     * Reads the server-side record, so a balance the app merely displays cannot make these
     * assertions pass.
     */
    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    /** Puts one odd of the home screen on the slip and opens the quick-bet sheet the main screen holds. */
    private fun sheetWithOneBet() {
        compose.settleUntil() { compose.onAllNodesWithText("1.65").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1.65").performClick()
        compose.runOnUiThread { compose.activity.getBettingSheetHolder().show() }
        // Matched as a substring because the button label grows to include the stake, as in "Place
        // bet 400".
        compose.settleUntil() { compose.onAllNodesWithText("Place bet", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSingleBetPlacedFromTheSheetTakesTheStake() {
        sheetWithOneBet()
        // The sheet has one editable field; onNode fails if more than one node matches, so a
        // second field would break this line.
        compose.onNode(hasSetTextAction()).performTextReplacement("400")
        // Matching "Place bet 400" also checks that the typed stake reached the button label
        // before the tap.
        compose.onNodeWithText("Place bet 400", substring = true).performClick()
        compose.settleUntil() { compose.onAllNodesWithText(compose.activity.getString(R.string.bet_placed)).fetchSemanticsNodes().isNotEmpty() }
        // 5250 is the balance the sheet read, so a 400 stake leaves 4850.
        assertEquals(5250L - 400L, balance())
        // A placed bet is removed from the stored slip.
        assertTrue(SharedPrefs.getBetslip<Any>(compose.activity).isEmpty())
    }

    @Test
    fun aStakeOverTheBalanceIsNotPlaced() {
        sheetWithOneBet()
        // The sheet read 5250; the betcoins are spent elsewhere meanwhile, so the server refuses.
        synchronized(backend.server.state()) { backend.server.state().user(1).addProperty("money_balance", 300L) }
        compose.onNode(hasSetTextAction()).performTextReplacement("400")
        // Matched by substring only, because the label text is not asserted in this case.
        compose.onNode(hasText("Place bet", substring = true)).performClick()
        compose.settleUntil() { compose.onAllNodesWithText(compose.activity.getString(R.string.not_enough_money)).fetchSemanticsNodes().isNotEmpty() }
        // A refused bet leaves the lowered balance of 300 untouched.
        assertEquals(300L, balance())
        // The selection stays on the slip after a refusal, so the user can retry.
        assertEquals(1, SharedPrefs.getBetslip<Any>(compose.activity).size)
    }
}
