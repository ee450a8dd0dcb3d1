/*
 * Robolectric tests of the challenges screen against the stub backend signed in as player-1. They
 * cover the arena's open battles and their status dialog, the challenge tour, joining a battle
 * with and without a bet, and the accepted and result dialogs that are posted as bus messages.
 * Screens are opened by posting NavigateMessage on the main thread. Pages and dialog fragments are
 * found through the activity's fragment manager and the challenges fragment's child manager. Costs
 * are checked on the stub server's balance for user 1, which starts at 5250.
 */
package org.dorvarel.battles

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.dorvarel.ui.tour.IntroChallengeActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.DisplayChallengeAcceptedDialogMessage
import org.dorvarel.bus.DisplayChallengeResultDialogMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChallengeStatusDialog
import org.dorvarel.ui.dialogs.SelectBetForChallengeDialog
import org.dorvarel.ui.fragment.challenges.ChallengeArenaFragment
import org.dorvarel.ui.fragment.challenges.ChallengesFragment
import org.dorvarel.ui.fragment.challenges.ChallengesStatsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BattlesTest {
    /**
     * Order 0 puts the stub backend outside the compose rule, so the backend is up before the
     * compose rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The balance is read from the stub server rather than the screen, so it shows what was
     * actually charged.
     */
    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    /** Opens the challenges screen the way the drawer does and returns its pages' fragments. */
    private fun challenges(): ChallengesFragment {
        // The message is posted on the UI thread, as the drawer's own navigation is, and the cast
        // below fails if the container holds another fragment.
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.CHALLENGES, null)) }
        compose.waitForIdle()
        return compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as ChallengesFragment
    }

    private inline fun <reified T : Fragment> page(host: ChallengesFragment): T {
        val pager = host.requireView().findViewById<ViewPager>(R.id.pager)
        // Each round measures and lays out the pager at a fixed 1080 by 1800 pixels so it has a
        // size to create pages at, until a page of type T has a view. Reified T makes the is-check
        // possible inside the lambda.
        idleFramesUntil {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1800)
            host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    private fun rows(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.list)

    /** Dialogs shown from the screen and from its pages, which show theirs on the screen's child manager. */
    private fun shown(): List<Fragment> {
        val top = compose.activity.supportFragmentManager.fragments
        // The activity's fragments come first in the list, so last() in dialog() prefers a dialog
        // on the child manager.
        return top + top.filterIsInstance<ChallengesFragment>().flatMap { it.childFragmentManager.fragments }
    }

    private inline fun <reified T : DialogFragment> dialog(): T {
        idleFramesUntil { shown().any { it is T && it.view != null } }
        // The newest matching dialog with a view is taken, since the same dialog type can be shown
        // more than once.
        return shown().last { it is T && it.view != null } as T
    }

    private fun arenaRow(name: String): View {
        val arena = page<ChallengeArenaFragment>(challenges())
        // The arena is expected to hold exactly two open battles: the laid-out row count is
        // awaited first, then the adapter's count is checked.
        idleFramesUntil { rows(arena).childCount == 2 }
        assertEquals(2, rows(arena).adapter!!.itemCount)
        return findText(rows(arena), name)!!
    }

    @Test
    fun theArenaListsOpenBattlesAndOneOpensItsStatus() {
        clickItem(arenaRow("Tom Becker"))
        val status = dialog<ChallengeStatusDialog>()
        idleFramesUntil { findText(status.requireView(), "Battle preview") != null }
        assertNotNull(findText(status.requireView(), "Join battle"))
        assertNotNull(findText(status.requireView(), "Sierra United"))
        assertNotNull(findText(status.requireView(), "Select my bet"))
    }

    @Test
    fun theChallengeTourOpensOnTheFirstVisitAndFromTheArenasTutorButton() {
        // nextStartedActivity removes the intent it returns, so each call only sees activities
        // started since the previous check.
        fun startedTour() = shadowOf(compose.activity).nextStartedActivity?.component?.className == IntroChallengeActivity::class.java.name
        page<ChallengeArenaFragment>(challenges())
        assertTrue(startedTour())
        // Going home and back counts as the second visit, and this time no tour may start.
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.HOME, null)) }
        val arena = page<ChallengeArenaFragment>(challenges())
        assertFalse(startedTour())
        compose.runOnUiThread { arena.requireView().findViewById<View>(R.id.tutor_button).performClick() }
        assertTrue(startedTour())
    }

    @Test
    fun joiningWithoutABetIsRefusedAndCostsNothing() {
        clickItem(arenaRow("Tom Becker"))
        val status = dialog<ChallengeStatusDialog>()
        idleFramesUntil { findText(status.requireView(), "Join battle") != null }
        status.requireView().findViewById<View>(R.id.action_button).performClick()
        assertEquals("Select a bet to accept", ShadowToast.getTextOfLatestToast())
        // 5250 is the stub's starting balance for user 1, and it stays unchanged when the join is
        // refused.
        assertEquals(5250L, balance())
    }

    @Test
    fun joiningWithAChosenBetTakesTheBuyInAndStartsTheBattle() {
        clickItem(arenaRow("Tom Becker"))
        var status = dialog<ChallengeStatusDialog>()
        idleFramesUntil { findText(status.requireView(), "Select my bet") != null }
        clickItem(findText(status.requireView(), "Select my bet")!!)
        val select = dialog<SelectBetForChallengeDialog>()
        idleFramesUntil { findText(select.requireView(), "Over") != null }
        clickItem(findText(select.requireView(), "Over")!!)
        // Idling the main looper lets the bet choice register before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        select.requireView().findViewById<View>(R.id.confirm).performClick()
        // Confirming reopens the status dialog with a "model" argument, which tells it apart from
        // the dialog opened from the arena row.
        idleFramesUntil { shown().any { it is ChallengeStatusDialog && it.view != null && it.arguments!!.containsKey("model") } }
        status = shown().last { it is ChallengeStatusDialog } as ChallengeStatusDialog
        idleFramesUntil { findText(status.requireView(), "Join battle") != null }
        status.requireView().findViewById<View>(R.id.action_button).performClick()
        // After joining, a status dialog without that argument appears, and the balance falls to
        // 5030: 5250 less the 200 stake and a 20 fee.
        idleFramesUntil { balance() == 5030L && shown().any { it is ChallengeStatusDialog && it.view != null && !it.arguments!!.containsKey("model") } }
        assertEquals(5250L - 200 - 20, balance())
        status = shown().last { it is ChallengeStatusDialog } as ChallengeStatusDialog
        // exact = false also matches OK inside a longer text.
        idleFramesUntil { findText(status.requireView(), "OK", exact = false) != null }
        assertNotNull(findText(status.requireView(), "Over"))
    }

    /** The shown plain dialog whose window holds this text. */
    private fun shownDialogWith(text: String): android.app.Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && findText(it.window!!.decorView, text) != null }

    @Test
    fun theAcceptedNotificationShowsTheOpponentAndBothBets() {
        // 703 is the battle's id. The dialog this shows is a plain Dialog, so it is found by the
        // text in its window.
        compose.runOnUiThread { EventBus.getDefault().post(DisplayChallengeAcceptedDialogMessage(703)) }
        idleFramesUntil { shownDialogWith("Ivo Petrov") != null }
        val view = shownDialogWith("Ivo Petrov")!!.window!!.decorView
        assertNotNull(findText(view, "Mara Jovic"))
        assertNotNull(findText(view, "Under"))
        assertNotNull(findText(view, "Accepted"))
        assertNotNull(findText(view, "600"))
    }

    @Test
    fun theResultDialogOfAPendingBattleLeadsToTheChallenges() {
        // The result message carries its data as a string map, with the battle id 702 given as a
        // string; this battle is expected to show as pending.
        compose.runOnUiThread { EventBus.getDefault().post(DisplayChallengeResultDialogMessage(mapOf("id" to "702", "title" to "Battle result"))) }
        idleFramesUntil { shownDialogWith("Pending") != null }
        val dialog = shownDialogWith("Battle result")!!
        dialog.window!!.decorView.findViewById<View>(R.id.my_challenge_button).performClick()
        compose.waitForIdle()
        assertEquals(false, dialog.isShowing)
        assertNotNull(compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? ChallengesFragment)
    }

    @Test
    fun theChallengesButtonLeadsToTheChallengesBeforeTheBattleHasLoaded() {
        for (message in listOf(DisplayChallengeAcceptedDialogMessage(703),
                DisplayChallengeResultDialogMessage(mapOf("id" to "702", "title" to "Battle result")))) {
            // Going home, posting the message and clicking all run in one main-thread task, so the
            // button is pressed before the battle's data can arrive. Going home first makes each
            // round start away from the challenges screen.
            compose.runOnUiThread {
                EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.HOME, null))
                EventBus.getDefault().post(message)
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.my_challenge_button).performClick()
            }
            compose.waitForIdle()
            assertNotNull(compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? ChallengesFragment)
        }
    }

    @Test
    fun theResultAndAcceptedDialogsShowTheMatchScoreAndTheBattlesTime() {
        compose.runOnUiThread {
            EventBus.getDefault().post(DisplayChallengeResultDialogMessage(mapOf("id" to "702", "title" to "Battle result")))
            EventBus.getDefault().post(DisplayChallengeAcceptedDialogMessage(703))
        }
        idleFramesUntil { shownDialogWith("Battle result") != null && shownDialogWith("Ivo Petrov") != null }
        // Both battles are on match 1001, not started yet (0 : 0).
        for (dialog in listOf(shownDialogWith("Battle result")!!, shownDialogWith("Ivo Petrov")!!)) {
            assertEquals("0 : 0", dialog.findViewById<TextView>(R.id.score).text.toString())
            // The time must be two-digit hours and minutes in brackets, such as (09:05).
            assertTrue(Regex("""\(\d\d:\d\d\)""").matches(dialog.findViewById<TextView>(R.id.time).text))
        }
    }
}
