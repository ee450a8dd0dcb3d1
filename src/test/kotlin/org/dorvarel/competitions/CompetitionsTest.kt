package org.dorvarel.competitions

import android.os.Looper
import android.view.View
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
import org.dorvarel.ui.dialogs.FullEnergyNotificationDialog
import org.dorvarel.ui.dialogs.NoEnergyInfoDialog
import org.dorvarel.ui.fragment.competitions.AcceptCompetitionDialog
import org.dorvarel.ui.fragment.competitions.CompetitionResultDialog
import org.dorvarel.ui.fragment.competitions.CompetitionStatFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionMatchesFragment
import org.dorvarel.ui.fragment.competitions.NewCompetitionsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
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

    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_fcv)

    private fun root(main: MainActivity): View = main.window.decorView

    /** A shown dialog of this type, also among the screens' own fragments (tabs show theirs there). */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : DialogFragment> dialog(main: MainActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()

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
        main.findViewById<ViewPager>(R.id.pager).currentItem = index
    }

    @Test
    fun theCompetitionsScreenListsOpenCompetitionsPastEntriesAndMyCompetitions() {
        val main = openCompetitions()
        assertNotNull(findText(root(main), "Competition #8"))
        // A started competition is not open to enter.
        assertNull(findText(root(main), "Competition #6"))

        tab(main, 1)
        idleUntil { findText(root(main), "Entry #501") != null }
        assertNotNull(findText(root(main), "Entry #502"))
        clickItem(findText(root(main), "Entry #501")!!)
        idleUntil { dialog<CompetitionResultDialog>(main)?.view?.let { findText(it, "Competition #5") } != null }

        dialog<CompetitionResultDialog>(main)!!.dismiss()
        tab(main, 2)
        idleUntil { findText(root(main), "Competition #6") != null }
        assertNotNull(findText(root(main), "Competition #5"))
    }

    @Test
    fun aRandomPickEntersACompetitionForItsBuyIn() {
        val main = openCompetitions()
        clickItem(findText(root(main), "Competition #7")!!)
        idleUntil { (screen(main) as? NewCompetitionMatchesFragment)?.view?.let { findText(it, "Competition #7") } != null }

        tap(main, R.id.random_button)
        tap(main, R.id.confirm_button)
        idleUntil { dialog<AcceptCompetitionDialog>(main) != null }

        val user = backend.server.state().user(1)
        assertEquals(5150L, user.get("money_balance").asLong)
        // The new entry heads the history.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.DAILY_COMPETITIONS, null))
        idleUntil { screen(main) is NewCompetitionsFragment }
        tab(main, 1)
        idleUntil { findText(root(main), "Entry #1000") != null }
    }

    @Test
    fun aBuyInAboveTheBalanceIsRefusedAndOpensTheShop() {
        val main = openCompetitions()
        clickItem(findText(root(main), "Competition #8")!!)
        idleUntil { (screen(main) as? NewCompetitionMatchesFragment)?.view?.let { findText(it, "Competition #8") } != null }

        tap(main, R.id.random_button)
        tap(main, R.id.confirm_button)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.not_enough_money) }

        assertEquals(main.getString(R.string.not_enough_money), ShadowToast.getTextOfLatestToast())
        assertEquals(5250L, backend.server.state().user(1).get("money_balance").asLong)
    }

    @Test
    fun myStatsShowTheEntrysOddsAndTheRankingItsWinners() {
        val main = openCompetitions()
        tab(main, 2)
        idleUntil { findText(root(main), "Competition #5") != null }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.COMPETITION_MY_STATS,
            android.os.Bundle().apply { putInt("participantId", 501) }))
        idleUntil { screen(main) is CompetitionStatFragment && findText(root(main), "3.4", exact = false) != null }

        tab(main, 1)
        idleUntil { findText(root(main), "Tom Becker") != null }
        assertNotNull(findText(root(main), "Mara Jovic"))
    }

    @Test
    fun ticketsRefillTheEnergyAndFullEnergyIsAnnounced() {
        val main = launchApp()
        val dialog = NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, System.currentTimeMillis() + 60_000)
        dialog.show()
        idleUntil { findText(dialog.window!!.decorView, "Refill for 5 tickets") != null }
        dialog.findViewById<View>(R.id.refillButton).performClick()
        idleUntil { backend.server.state().user(1).get("tickets").asInt == 7 }
        assertEquals(10, backend.server.state().user(1).get("current_energy").asInt)

        EventBus.getDefault().post(DisplayFullEnergyDialogMessage())
        idleUntil { ShadowDialog.getLatestDialog() is FullEnergyNotificationDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
