/*
 * Robolectric tests of the battle list's Accept and Open buttons against the stub backend signed
 * in as player-1. Accepting battle 701 with a chosen bet charges its stake and fee and shows the
 * started battle. Accepting with no bet is refused with a toast at no cost, and Open shows the
 * battle's status dialog. The accept flow is compose UI driven through semantics nodes, while the
 * dialogs that follow are fragments found on the activity's fragment manager.
 */
package org.dorvarel.battles

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.stepUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChallengeAcceptDialogFragment
import org.dorvarel.ui.dialogs.ChallengeStartedDialog
import org.dorvarel.ui.dialogs.ChallengeStatusDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The battle list's Accept and Open buttons: the compose accept flow and the battle's status. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ChallengeAcceptTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun me() = backend.server.state().user(1)
    /**
     * This returns the last matching fragment that has a view, or null if none is shown.
     */
    private fun shownDialog(type: Class<*>) =
        compose.activity.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.view != null }

    /** Opens the user's battles and presses a button of the second available battle (#701, a stake of 500). */
    private fun pressOnBattle701(button: String) {
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BATTLES, null)) }
        compose.stepUntil { shows("Battle #701") }
        // Index 1 is the second battle's button, so this fails if the list shows fewer than two
        // battles with that button.
        compose.onAllNodesWithText(button)[1].performClick()
    }

    @Test
    fun acceptingAPublicBattleTakesTheBuyInAndShowsTheStartedBattle() {
        pressOnBattle701("Accept")
        compose.stepUntil { shows("Match") }
        // The match's bet group "Winner" (section "Match") opens to its bets.
        compose.onNodeWithText("Match").performClick()
        // The card grows to its bets as it animates open.
        compose.stepUntil { shows("2.70") && compose.onNodeWithText("2.70").fetchSemanticsNode().boundsInWindow.height > 0 }
        compose.onNodeWithText("2.70").performClick()
        // The last matching node is taken because more than one node shows this text.
        compose.onAllNodesWithText("Accept battle").onLast().performClick()
        compose.stepUntil { shownDialog(ChallengeStartedDialog::class.java) != null }
        // 5250 less the 500 stake and a 50 fee leaves 4700.
        assertEquals(5250L - 500 - 50, me().get("money_balance").asLong)
        assertEquals(7, me().get("current_energy").asInt)
        val started = shownDialog(ChallengeStartedDialog::class.java)!!
        compose.stepUntil { findText(started.requireView(), "Mara Jovic") != null }
        assertNotNull(findText(started.requireView(), "Ivo Petrov"))
        // The accept dialog must be gone once the battle has started.
        assertEquals(null, shownDialog(ChallengeAcceptDialogFragment::class.java))
    }

    @Test
    fun acceptingWithoutABetIsRefusedAndCostsNothing() {
        pressOnBattle701("Accept")
        compose.stepUntil { shows("Match") }
        compose.onAllNodesWithText("Accept battle").onLast().performClick()
        compose.stepUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Select a bet to accept", ShadowToast.getTextOfLatestToast())
        assertEquals(5250L, me().get("money_balance").asLong)
        // The accept dialog stays open after the refusal, so the user can still pick a bet.
        assertNotNull(shownDialog(ChallengeAcceptDialogFragment::class.java))
    }

    @Test
    fun openShowsTheBattlesStatus() {
        pressOnBattle701("Open")
        compose.stepUntil { shownDialog(ChallengeStatusDialog::class.java) != null }
        val status = shownDialog(ChallengeStatusDialog::class.java)!!
        compose.stepUntil { findText(status.requireView(), "Join battle") != null }
        assertNotNull(findText(status.requireView(), "Select my bet"))
    }
}
