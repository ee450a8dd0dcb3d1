/*
 * Opens the rankings screen as player-1 and checks its day, week and month pages against the stub
 * backend's leaderboards, plus the month's rewards dialog. openRankings launches the app, posts
 * RANKINGS on the bus and waits for the RankingsFragment. tab then finds a page by the RankType in
 * its fragment's "type" argument, so a page can be reached only after the pager has created it.
 * The tall screen qualifier gives the lists room, so rows further down get views that findText can
 * search.
 */
package org.dorvarel.users

import android.view.View
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.entity.rank.RankType
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.rankings.RankingsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RankingsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun openRankings(): RankingsFragment {
        val activity = launchApp()
        // RANKINGS carries no data, and a null payload needs the explicit type argument Any.
        EventBus.getDefault().post(NavigateMessage<Any>(NavigateMessage.Target.RANKINGS, null))
        idleUntil { activity.supportFragmentManager.fragments.any { it is RankingsFragment } }
        return activity.supportFragmentManager.fragments.first { it is RankingsFragment } as RankingsFragment
    }

    /**
     * Gives null while the pager has not yet created the page for this type, or while its fragment
     * has no view.
     */
    private fun tab(rankings: RankingsFragment, type: RankType): View? =
        rankings.childFragmentManager.fragments
            .firstOrNull { it.arguments?.getSerializable("type") == type }?.view

    /** The day's leaderboard: the top three on the podium, the rest listed, and Mara pinned below at #5. */
    @Test
    fun dayTabShowsPodiumListAndOwnRow() {
        val rankings = openRankings()
        // Waits on one name from the list; the podium names are then searched in the whole root
        // view.
        idleUntil { rankings.view?.let { findText(it, "Karl Moser") } != null }
        val root = rankings.requireView()
        assertNotNull(findText(root, "Ivo Petrov"))
        assertNotNull(findText(root, "Lena Hart"))
        assertNotNull(findText(root, "Karl Moser"))
        // my_rank is looked up inside the day page alone, so another page's own row cannot match.
        val ownRow = tab(rankings, RankType.DAY)!!.findViewById<View>(R.id.my_rank)
        assertEquals(View.VISIBLE, ownRow.visibility)
        assertNotNull(findText(ownRow, "Mara Jovic"))
        assertNotNull(findText(ownRow, "#5"))
    }

    /** In the week Mara is second: she stands on the podium and her own row stays hidden. */
    @Test
    fun weekTabOnPodiumHidesOwnRow() {
        val rankings = openRankings()
        val pager = rankings.requireView().findViewById<ViewPager>(R.id.pager)
        idleUntil { pager.childCount > 1 }
        // Under Robolectric the test runs on the main thread, so the pager can be moved directly,
        // without runOnUiThread.
        pager.currentItem = 1
        idleUntil { tab(rankings, RankType.WEEK)?.let { findText(it, "Omar Said") } != null }
        val week = tab(rankings, RankType.WEEK)!!
        assertNotNull(findText(week, "Omar Said"))
        // Searching only the header proves Mara is on the podium, and GONE on my_rank proves her
        // row is not repeated below.
        assertNotNull(findText(week.findViewById(R.id.header), "Mara Jovic"))
        assertEquals(View.GONE, week.findViewById<View>(R.id.my_rank).visibility)
    }

    /** The month: Ivo leads with the month's cup, Mara (4th) is pinned below, and the rewards list the month's prizes. */
    @Test
    fun monthTabAndItsRewards() {
        val rankings = openRankings()
        val pager = rankings.requireView().findViewById<ViewPager>(R.id.pager)
        // Waits for more than two page views before moving to index 2, the month page.
        idleUntil { pager.childCount > 2 }
        pager.currentItem = 2
        idleUntil { tab(rankings, RankType.MONTH)?.let { findText(it, "Ana Ruiz") } != null }
        val month = tab(rankings, RankType.MONTH)!!
        assertNotNull(findText(month.findViewById(R.id.header), "Ivo Petrov"))
        assertNotNull(findText(month.findViewById(R.id.my_rank), "Mara Jovic"))

        rankings.requireView().findViewById<View>(R.id.rewards).performClick()
        var rewards: View? = null
        idleUntil {
            // ShadowDialog keeps every dialog shown during the test; the last one still showing is
            // taken, and the lambda stores it in rewards so it can be used after the wait.
            rewards = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
            // 25,000 is the sign that the prizes are bound; the other two amounts are then checked
            // without waiting.
            rewards?.let { findText(it, "25,000") } != null
        }
        assertNotNull(findText(rewards!!, "1,000"))
        assertNotNull(findText(rewards!!, "10"))
    }
}
