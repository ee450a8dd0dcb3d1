/*
 * Tests the live betting arena of a match: the tutorial opened by a long press on a bet group, how
 * tapping odds changes the saved bet slip, and the unlock of a locked group. openArena places the
 * arena fragment for match 1001 straight into MainActivity's container and waits until its odds
 * show. The locked-group test instead reaches the arena through the match details screen and finds
 * it with arenaIn. The slip getter reads the ids saved in shared preferences, so each assertion
 * sees the slip as it is stored after the taps.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.common.BetSelectionState
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment
import org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog.BetGroupTutorialDialog
import org.dorvarel.ui.views.BetView
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArenaTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * Read fresh on each access, as the ids of the bets stored on the slip.
     */
    private val slip get() = SharedPrefs.getBetslip<BetModel>(ApplicationProvider.getApplicationContext()).map { it.grabbedBetId }

    /**
     * The controller can be passed in so that a test keeps it for a later recreate.
     */
    private fun openArena(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): LiveMatchBettingArenaFragment {
        val main = controller.get()
        // The arena page of the match's first bet section, as BetTabsAdapter makes it.
        val arena = LiveMatchBettingArenaFragment.setInstance(1001, 0)
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, arena).commitNow()
        // Odds of 3.10 showing means the arena's bets have loaded.
        idleUntil { arena.view?.let { findText(it, "3.10") } != null }
        return arena
    }

    @Test
    fun aLongPressOnABetGroupOpensItsTutorialFromTheCms() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val arena = openArena(controller)
        var header: View = findText(arena.requireView(), "Match result")!!
        // The long press is handled by an ancestor of the title text, so the loop climbs until it
        // finds a view that takes long clicks.
        while (!header.isLongClickable) header = header.parent as View
        header.performLongClick()
        // A lambda, so the dialog is looked up again after the activity is recreated and the
        // fragment instance is replaced.
        val dialog = { controller.get().supportFragmentManager.findFragmentByTag("BetGroupTutorialDialog") as? BetGroupTutorialDialog }
        idleUntil { dialog()?.view?.let { findText(it, "Who wins") } != null }
        // One page per group of the arena, in the arena's order.
        assertNotNull(findText(dialog()!!.requireView(), "1/2"))
        // After a rotation the system builds the tutorial again.
        controller.recreate()
        idleUntil { dialog()?.view?.let { findText(it, "Who wins") } != null }
    }

    @Test
    fun tappingOddsPutsReplacesAndTakesOffTheBetOnTheSlip() {
        // Starts from an empty slip, so the lists asserted below hold only the bets tapped here.
        SharedPrefs.getBetslip<BetModel>(ApplicationProvider.getApplicationContext()).clear()
        val arena = openArena()
        // The odds text sits inside a BetView, which holds the selection state; the result is null
        // when the text is not shown.
        fun odds(name: String) = findText(arena.requireView(), name)?.parent as? BetView
        fun tap(name: String) {
            clickItem(odds(name)!!)
            // Idling the main looper lets the tap's work run before the state is checked.
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap("1")
        idleUntil { odds("1")?.betState == BetSelectionState.BET_PUT }
        assertEquals(listOf(50011L), slip)

        // Another bet of the same match replaces the first one on the slip.
        tap("X")
        idleUntil { odds("1")?.betState == BetSelectionState.BET_AVAILABLE }
        assertEquals(BetSelectionState.BET_PUT, odds("X")?.betState)
        assertEquals(listOf(50012L), slip)

        tap("X")
        idleUntil { odds("X")?.betState == BetSelectionState.BET_AVAILABLE }
        assertEquals(listOf<Long>(), slip)

        // Only the first group opens by itself; tapping another group's header shows its bets.
        assertEquals(null, odds("Over"))
        clickItem(findText(arena.requireView(), "Total goals 2.5")!!)
        idleUntil { odds("Over") != null }
        assertEquals("1.90", odds("Over")!!.betCoefView.text.toString())
    }

    /**
     * Searches the fragment tree depth first through each child fragment manager, since the arena
     * is nested inside the match details fragments.
     */
    private fun arenaIn(fm: FragmentManager): LiveMatchBettingArenaFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? LiveMatchBettingArenaFragment ?: arenaIn(it.childFragmentManager) }

    @Test
    @Config(qualifiers = "h1500dp")
    fun aLockedBetGroupStartsTheUnlockThatTheUnpaidStoreLeavesLocked() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", 1000); putBoolean("isLive", true) }))
        idleUntil { arenaIn(main.supportFragmentManager)?.view?.let { findText(it, "Both teams to score") } != null }
        val arena = arenaIn(main.supportFragmentManager)!!.requireView()
        var header: View = findText(arena, "Both teams to score")!!
        // Climbs from the group title to the header row that holds the lock control.
        while (header.findViewById<View>(R.id.level) == null) header = header.parent as View
        // Cleared so the later null check sees only toasts from this unlock.
        ShadowToast.reset()
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        header.findViewById<View>(R.id.level).performClick()

        val progress = arena.findViewById<View>(R.id.progressBar3)
        assertEquals(View.VISIBLE, progress.visibility)
        // The store answers unpaid: the progress goes, with no error, and the group stays locked.
        idleUntil { progress.visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(main.getColor(R.color.grayLight), findText(arena, "Both teams to score")!!.currentTextColor)
    }
}
