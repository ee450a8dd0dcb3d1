/*
 * Opens the full statistics screen of a match through a navigation message and checks which tabs
 * its pager offers and what they show. openStats waits until FullStatsFragment fills the main
 * container and the pager has its adapter. The first test then moves between pages and checks the
 * highlights, statistics and head-to-head. The second checks a match whose data yields only the
 * head-to-head tab.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.matches.details.stats.FullStatsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullStatsTest {
    @get:Rule
    val backend = StubBackend()

    private fun openStats(matchId: Int): Pair<MainActivity, ViewPager> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_STATS, Bundle().apply { putInt("matchId", matchId) }))
        // Looked up again each time, as the pager exists only once the stats fragment has its
        // view.
        val pager = { main.findViewById<ViewPager>(R.id.materialup_viewpager) }
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is FullStatsFragment && pager()?.adapter != null
        }
        return main to pager()
    }

    @Test
    fun theStatsTabsShowTheMatchStatisticsAndTheHeadToHead() {
        val (main, pager) = openStats(1000)
        val root = main.window.decorView
        // Children are not tied to page positions by index, so each child of the pager is searched
        // for the highlights list.
        val highlights = { (0 until pager.childCount).firstNotNullOfOrNull { pager.getChildAt(it).findViewById<RecyclerView>(R.id.list) } }
        idleUntil { (highlights()?.adapter?.itemCount ?: 0) > 0 }
        // The event count is kept so that it can be compared after coming back to this page.
        val events = highlights()!!.adapter!!.itemCount
        assertNotNull(findText(root, "Riverside FC"))
        // Five known tabs in priority order; the unknown "commentary" header is left out.
        assertEquals(listOf("Highlights", "Statistics", "Standings", "Lineups", "Head 2 head"),
            (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })

        pager.currentItem = 1
        idleUntil { findText(root, "Possession") != null }
        assertNotNull(findText(root, "58%"))
        assertNotNull(findText(root, "Discipline"))
        // Back on the highlights, which kept their page: the same events, not a second copy.
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(events, highlights()!!.adapter!!.itemCount)

        // Page 4 is Head 2 head, the last of the five titles.
        pager.currentItem = 4
        // The earlier 2:2 between the two teams counts as the one draw of one game.
        idleUntil { findText(root, "Harbour Town") != null && findText(root, "1/1") != null }
        assertNotNull(findText(root, "0/1"))
    }

    @Test
    fun aMatchWithOnlyTheHeadToHeadHeaderGetsOnlyThatTab() {
        val (main, pager) = openStats(1001)
        // Only one page exists, so no other stats tab title can appear.
        assertEquals(1, pager.adapter!!.count)
        assertNull(findText(main.window.decorView, "Statistics"))
        assertEquals("Head 2 head", pager.adapter!!.getPageTitle(0).toString())
    }
}
