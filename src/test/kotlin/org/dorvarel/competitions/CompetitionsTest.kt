/*
 * Robolectric tests for daily competitions and for the energy and ticket system, run against
 * StubBackend. The tests move MainActivity between screens by posting NavigateMessage or
 * DisplayFullEnergyDialogMessage on the default EventBus. They read results from views, from
 * dialogs and from the backend's server state. screen() returns the fragment in container_fcv, and
 * all() walks the fragment tree depth-first so dialogs shown by tab child fragments are found.
 * tap() clicks a view and then drains the main looper, and tab() switches the ViewPager page
 * directly. The competition tests cover the listings, entering for a buy-in, a refused buy-in and
 * the stats and prize tables. The energy tests cover timed regeneration, a video reward and ticket
 * refills.
 */
package org.dorvarel.competitions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.DisplayFullEnergyDialogMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.CompetitionPrizeDialog
import org.dorvarel.ui.dialogs.FullEnergyNotificationDialog
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.NoEnergyInfoDialog
import org.dorvarel.ui.dialogs.RewardInfoDialog
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.dorvarel.ui.fragment.competitions.AcceptCompetitionDialog
import org.dorvarel.ui.fragment.competitions.CompetitionInfoDialog
import org.dorvarel.ui.fragment.competitions.CompetitionResultDialog
import org.dorvarel.ui.fragment.competitions.CompetitionStatFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionMatchesFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionsFragment
import org.dorvarel.ui.views.AlphaPressButton
import org.dorvarel.ui.views.energy.DefaultEnergyToolbarController
import org.dorvarel.ui.views.energy.EnergyView
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CompetitionsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * The fragment currently shown in the main container, or null before navigation has put one
     * there.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_fcv)

    /**
     * The activity window's root, so text searches span the whole screen, toolbar included;
     * dialogs in their own windows are not covered.
     */
    private fun root(main: MainActivity): View = main.window.decorView

    /** A shown dialog of this type, also among the screens' own fragments (tabs show theirs there). */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Returns the first match in depth-first order, each fragment before its children, or null
     * when none of that type is attached.
     */
    private inline fun <reified T : DialogFragment> dialog(main: MainActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * The wait for "Competition #7" marks the moment the competitions list has loaded after
     * navigation.
     */
    private fun openCompetitions(): MainActivity {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.DAILY_COMPETITIONS, null))
        idleUntil { findText(root(main), "Competition #7") != null }
        return main
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap in the same frame). */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tab(main: MainActivity, index: Int) {
        // Setting currentItem switches the page without a swipe; the page loads its data
        // afterwards, so callers wait for its text.
        main.findViewById<ViewPager>(R.id.pager).currentItem = index
    }

    @Test
    fun theCompetitionsScreenListsOpenCompetitionsPastEntriesAndMyCompetitions() {
        val main = openCompetitions()
        // An open competition other than #7 is listed too.
        assertNotNull(findText(root(main), "Competition #8"))
        // A started competition is not open to enter.
        assertNull(findText(root(main), "Competition #6"))

        // Index 1 is the tab of past entries.
        tab(main, 1)
        idleUntil { findText(root(main), "Entry #501") != null }
        assertNotNull(findText(root(main), "Entry #502"))
        // Tapping an entry opens its result dialog; entry 501 belongs to Competition #5.
        clickItem(findText(root(main), "Entry #501")!!)
        idleUntil { dialog<CompetitionResultDialog>(main)?.view?.let { findText(it, "Competition #5") } != null }

        // The dialog is dismissed first, so its text cannot satisfy the next tab's search.
        dialog<CompetitionResultDialog>(main)!!.dismiss()
        // Index 2 lists the user's competitions, which includes the started #6 that the open list
        // left out.
        tab(main, 2)
        idleUntil { findText(root(main), "Competition #6") != null }
        assertNotNull(findText(root(main), "Competition #5"))
    }

    @Test
    fun aRandomPickEntersACompetitionForItsBuyIn() {
        val main = openCompetitions()
        clickItem(findText(root(main), "Competition #7")!!)
        // The matches screen is ready once it shows the competition's title.
        idleUntil { (screen(main) as? NewCompetitionMatchesFragment)?.view?.let { findText(it, "Competition #7") } != null }

        // The random button fills in the picks, and confirm submits the entry; each tap drains the
        // looper so the second one is not swallowed.
        tap(main, R.id.random_button)
        tap(main, R.id.confirm_button)
        // The accept dialog only appears after the entry has gone through.
        idleUntil { dialog<AcceptCompetitionDialog>(main) != null }

        val user = backend.server.state().user(1)
        // Starting from 5250, a balance of 5150 means Competition #7's buy-in of 100 was taken
        // exactly once.
        assertEquals(5150L, user.get("money_balance").asLong)
        // The new entry heads the history.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.DAILY_COMPETITIONS, null))
        // Navigation is asynchronous, so the test waits for the list screen before it switches
        // tabs.
        idleUntil { screen(main) is NewCompetitionsFragment }
        tab(main, 1)
        idleUntil { findText(root(main), "Entry #1000") != null }
    }

    @Test
    fun aBuyInAboveTheBalanceIsRefusedAndOpensTheShop() {
        val main = openCompetitions()
        // Competition #8's buy-in exceeds the 5250 balance.
        clickItem(findText(root(main), "Competition #8")!!)
        idleUntil { (screen(main) as? NewCompetitionMatchesFragment)?.view?.let { findText(it, "Competition #8") } != null }
        // The rules name the competition's jackpot.
        tap(main, R.id.top_prize_button)
        idleUntil { dialog<CompetitionInfoDialog>(main)?.view != null }
        // exact = false because the formatted jackpot sits inside longer rule text.
        assertNotNull(findText(dialog<CompetitionInfoDialog>(main)!!.requireView(), FormatHelper.getTextFormattedMoney(1_000_000), exact = false))
        dialog<CompetitionInfoDialog>(main)!!.dismiss()
        // Idling lets the dismissal finish before the next tap.
        shadowOf(Looper.getMainLooper()).idle()

        tap(main, R.id.random_button)
        tap(main, R.id.confirm_button)
        // The refusal is shown as a toast with the not_enough_money text.
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.not_enough_money) }

        assertEquals(main.getString(R.string.not_enough_money), ShadowToast.getTextOfLatestToast())
        // The server balance is unchanged at 5250, so nothing was charged.
        assertEquals(5250L, backend.server.state().user(1).get("money_balance").asLong)
    }

    @Test
    fun myStatsShowTheEntrysOddsAndTheRankingItsWinners() {
        val main = openCompetitions()
        tab(main, 2)
        idleUntil { findText(root(main), "Competition #5") != null }
        // participantId 501 opens the stats of Entry #501, the entry of Competition #5.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.COMPETITION_MY_STATS,
            android.os.Bundle().apply { putInt("participantId", 501) }))
        // The wait needs both the stats screen and the entry's odds text, which is part of a
        // longer string, hence exact = false.
        idleUntil { screen(main) is CompetitionStatFragment && findText(root(main), "3.4", exact = false) != null }

        // The prize table: the jackpot for all ten right, the pool's 50/30/20 for 9, 8 and 7.
        tap(main, R.id.top_prize_button)
        // Worked example: with 50/30/20 shares, a first slot of 1000 implies a pool of 2000, so
        // the second slot is 2000 × 0.3 = 600.
        idleUntil { prizes()?.findViewById<TextView>(R.id.first_slot_prize_amount)?.text == money(1000) }
        val prizes = prizes()!!
        assertEquals(money(600), prizes.findViewById<TextView>(R.id.second_slot_prize_amount).text.toString())
        assertEquals(money(30000), prizes.findViewById<TextView>(R.id.first_mega_prize_amount).text.toString())
        // A dash marks a prize slot with no amount.
        assertEquals("-", prizes.findViewById<TextView>(R.id.second_mega_prize_amount).text.toString())
        prizes.dismiss()

        tab(main, 1)
        // On the stats screen, index 1 is the ranking, which lists the winners by name.
        idleUntil { findText(root(main), "Tom Becker") != null }
        assertNotNull(findText(root(main), "Mara Jovic"))
    }

    /**
     * Robolectric keeps every dialog ever shown in this list, so it is filtered to the one still
     * showing.
     */
    private fun prizes() = ShadowDialog.getShownDialogs().filterIsInstance<CompetitionPrizeDialog>().firstOrNull { it.isShowing }

    /**
     * Uses the app's own formatter so the expected text matches the views digit for digit.
     */
    private fun money(amount: Long) = FormatHelper.getTextFormattedMoney(amount)

    @Test
    fun energyComesBackOnTheServersClockAndAWatchedVideoGivesAPointBack() {
        val main = launchApp()
        val user = backend.server.state().user(1)
        // Four of ten, the last point spent 65 minutes ago: two have come back (one each 30 minutes).
        user.addProperty("current_energy", 4)
        // energy_since is in seconds, so the milliseconds are divided by 1000. The last point was
        // 65 minutes ago, so points came back at 30 and 60 minutes and the next is due at 90.
        user.addProperty("energy_since", System.currentTimeMillis() / 1000 - 65 * 60)
        val bar = EnergyView(main)
        // A controller is built by hand around a fresh EnergyView; syncUserEnergy fills the bar
        // from the user service.
        DefaultEnergyToolbarController(main, bar, main.userService).syncUserEnergy()
        // 4 points plus 2 regained gives 6 full blocks, leaving 4 of 10 empty.
        idleUntil { bar.blockListSize == 6 }
        assertEquals(4, bar.emptyBlockListSize)
        // The next point is still 25 minutes away, so the timer has not run out.
        assertFalse(bar.getTimerController()!!.isTimeOver)

        // With energy to win back the video is on offer; the ads stand-in plays it, and the
        // server gives a point back, which the reward dialog shows.
        val dialog = NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.ENERGY_FOR_TICKET, System.currentTimeMillis() + 60_000)
        dialog.show()
        val watch = dialog.findViewById<AlphaPressButton>(R.id.watchAdButton)
        // The button only becomes active once the video is available, so it is polled for before
        // clicking.
        idleUntil { watch.isActive }
        assertTrue(watch.isActive)
        watch.performClick()
        // The dialog closes as soon as the button is clicked, without waiting for the reward.
        assertFalse(dialog.isShowing)
        idleUntil { ShadowDialog.getLatestDialog() is RewardInfoDialog }
        val reward = ShadowDialog.getLatestDialog() as RewardInfoDialog
        assertEquals("1", reward.findViewById<TextView>(R.id.rewardAmount).text.toString())
        // The server energy rises from 6 to 7 by the single point the reward dialog shows.
        assertEquals(7, user.get("current_energy").asInt)
        // The profile is synced with the reward before the test changes the server's state.
        idleUntil { main.userService.shortProfile.userProgressModel.currentEnergy == 7 }
        assertEquals(7, main.userService.shortProfile.userProgressModel.currentEnergy)
        reward.dismiss()

        // Fewer tickets than a refill costs: the shop opens instead and nothing is spent.
        user.addProperty("tickets", 3)
        // invalidate drops the cached progress so that syncProfile fetches it again, with the 3
        // tickets the server now holds.
        main.userService.invalidate(UserService.InfoKind.PROGRESS)
        main.userService.syncProfile(UserService.InfoKind.PROGRESS)
        idleUntil { main.userService.shortProfile.userProgressModel.tickets == 3 }
        val refill = NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, System.currentTimeMillis() + 60_000)
        refill.show()
        // A refill costs 5 tickets, more than the 3 held.
        idleUntil { findText(refill.window!!.decorView, "Refill for 5 tickets") != null }
        refill.findViewById<View>(R.id.refillButton).performClick()
        idleUntil { dialog<ShopDialogFragment>(main) != null }
        assertNotNull(dialog<ShopDialogFragment>(main))
        // The tickets are still 3, so the server was never asked to refill.
        assertEquals(3, user.get("tickets").asInt)
    }

    @Test
    fun ticketsRefillTheEnergyAndFullEnergyIsAnnounced() {
        val main = launchApp()
        val dialog = NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, System.currentTimeMillis() + 60_000)
        dialog.show()
        idleUntil { findText(dialog.window!!.decorView, "Refill for 5 tickets") != null }
        dialog.findViewById<View>(R.id.refillButton).performClick()
        // A refill costs 5 tickets, so ending at 7 means the user held 12 before.
        idleUntil { backend.server.state().user(1).get("tickets").asInt == 7 }
        // A refill tops the energy up to the maximum of 10.
        assertEquals(10, backend.server.state().user(1).get("current_energy").asInt)

        // Posting the message is enough to get FullEnergyNotificationDialog shown.
        EventBus.getDefault().post(DisplayFullEnergyDialogMessage())
        idleUntil { ShadowDialog.getLatestDialog() is FullEnergyNotificationDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
