/*
 * Robolectric tests of the battles screen and the private-invite dialog against the stub backend's
 * seeded battles 700 to 704. openBattles navigates through the EventBus, and shows checks the
 * compose tree for a text. rejectInvite builds the invite dialog through its Builder and presses
 * reject. A reject is checked both by its toast and by the list the server returns afterwards. The
 * older private tab fragment is also mounted directly to check that it lists the invite.
 */
package org.dorvarel.battles

import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.PrivateChallengeResultDialog
import org.dorvarel.ui.fragment.challenges.ChallengePrivateFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PrivateBattlesTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * True when at least one node shows exactly this text; fetchSemanticsNodes returns an empty
     * list on no match instead of failing, so it can be polled.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openBattles() {
        // Posting runs on the UI thread, and waitForIdle lets the navigation and first composition
        // finish before the caller looks for texts.
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BATTLES, null)) }
        compose.waitForIdle()
    }

    /** The private invite dialog for a battle, as its Builder makes it, with the reject button pressed. */
    private fun rejectInvite(challengeId: Int): PrivateChallengeResultDialog {
        lateinit var dialog: PrivateChallengeResultDialog
        compose.runOnUiThread {
            // The amount 150 passed here is what the check below expects to find in the dialog's
            // view before reject is pressed.
            dialog = PrivateChallengeResultDialog.Builder().context(compose.activity).userName("Tom Becker")
                .userIconUrl("").betAmount(150).challengeId(challengeId).participantId(2).build()!!
            dialog.show()
        }
        compose.waitForIdle()
        assertNotNull(findText(dialog.window!!.decorView, "150"))
        compose.runOnUiThread { dialog.window!!.decorView.findViewById<View>(R.id.rejectButton).performClick() }
        return dialog
    }

    @Test
    fun theUsersBattlesListAvailablePrivateAndOwnBattles() {
        openBattles()
        // The default tab lists 701 and 700 but not 702, which only shows under History.
        idleFramesUntil { shows("Battle #701") }
        assertEquals(true, shows("Battle #700"))
        assertEquals(false, shows("Battle #702"))
        compose.onNodeWithText("Private").performClick()
        idleFramesUntil { shows("Battle #704") }
        assertEquals(true, shows("Battle #704"))
        compose.onNodeWithText("History").performClick()
        idleFramesUntil { shows("Battle #703") }
        assertEquals(true, shows("Battle #702"))
    }

    @Test
    fun rejectingAPrivateInviteTakesItOffThePrivateList() {
        val dialog = rejectInvite(704)
        // The "Rejected" toast marks the server's acceptance; the dialog is closed by then.
        idleFramesUntil { ShadowToast.getTextOfLatestToast() == "Rejected" }
        assertEquals("Rejected", ShadowToast.getTextOfLatestToast())
        assertEquals(false, dialog.isShowing)
        openBattles()
        compose.onNodeWithText("Private").performClick()
        // Waiting for "No battles" makes sure the private list has reloaded before checking that
        // 704 is gone.
        idleFramesUntil { shows("No battles") }
        assertEquals(false, shows("Battle #704"))
    }

    @Test
    fun rejectingABattleThatIsNoInviteIsRefused() {
        rejectInvite(700)
        // No toast is expected for 700, which is no invite, so there is nothing to wait for; the
        // test idles five seconds of wall time before checking that none came.
        val settle = System.currentTimeMillis() + 5000
        idleFramesUntil { System.currentTimeMillis() > settle }
        assertNull(ShadowToast.getTextOfLatestToast())
        openBattles()
        idleFramesUntil { shows("Battle #700") }
        // The refused reject leaves battle 700 in the list.
        assertEquals(true, shows("Battle #700"))
    }

    @Test
    fun theOlderPrivateTabListsTheInvite() {
        // The fragment is placed directly in the main container; commitNow runs the replace
        // synchronously before the wait for its view's text.
        val fragment = ChallengePrivateFragment.createNewInstance()
        compose.runOnUiThread {
            compose.activity.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, fragment).commitNow()
        }
        idleFramesUntil { findText(fragment.requireView(), "Tom Becker") != null }
        assertNotNull(findText(fragment.requireView(), "Tom Becker"))
    }
}
