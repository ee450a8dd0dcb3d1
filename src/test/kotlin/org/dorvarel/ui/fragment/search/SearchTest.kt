package org.dorvarel.ui.fragment.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.team.TeamFragment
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aSearchFindsATeamAndItsResultOpensTheTeamPage() {
        val main = openSearch("riv")
        val root = main.window.decorView
        // The team's own row (a match row names the team too); tapped again while a tap finds the
        // row being redrawn or the click guard shut.
        val teamRow = {
            ArrayList<View>().also { root.findViewsWithText(it, "Riverside FC", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.id == R.id.itemName && it.isShown }
        }
        idleUntil { teamRow() != null }
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TeamFragment ||
                false.also { teamRow()?.let(::clickItem) }
        }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TeamFragment)
    }

    private fun openSearch(term: String): org.dorvarel.ui.MainActivity {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SEARCH, null))
        // A term is heard once the sports' tabs are up, and a tab shows results once it has
        // subscribed, after its own profile load.
        idleUntil {
            (main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? SearchFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<SearchTabFragment>()
                ?.let { tabs -> tabs.isNotEmpty() && tabs.all { it.view?.findViewById<RecyclerView>(R.id.list)?.adapter != null } } == true
        }
        type(main, term)
        return main
    }

    /** Types the term and lets the search field's typing pause (250 ms) pass. */
    private fun type(main: org.dorvarel.ui.MainActivity, term: String) {
        main.findViewById<EditText>(R.id.search_field).setText(term)
        // The field checks the pause on the wall clock and posts on the looper's clock.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun viewAllShowsTheLastTermsTeamsBeyondTheFirstThree() {
        // "r" is in more than three teams' names; the results show three and a "View all" row.
        val main = openSearch("r")
        val root = main.window.decorView
        idleUntil { findText(root, "Sierra United") != null }
        // The teams come first, so the first "View all" row is theirs.
        clickItem(findText(root, "View all")!!)
        val list = { (main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? TeamsViewAllFragment)
            ?.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 }
        idleUntil { list() > 3 && findText(root, "Iron Hawks") != null }
        assertTrue(list() > 3)
        assertNotNull(findText(root, "Iron Hawks"))

        val viewAll = main.supportFragmentManager.findFragmentById(R.id.container_fcv) as TeamsViewAllFragment
        val progress = viewAll.requireView().findViewById<View>(R.id.progress_bar)
        // The field's own search for "r", after its typing pause, comes and goes first.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { progress.visibility == View.GONE }
        // The search field hands each term on; the second comes before the first one's page.
        viewAll.searchTermChanged("ra")
        viewAll.searchTermChanged("riv")
        idleUntil { progress.visibility == View.GONE && findText(root, "Riverside FC") != null }
        assertEquals(1, list())

        // A page that fails ends its spinner, so scrolling can ask for it again.
        backend.server.stop()
        viewAll.searchTermChanged("sierra")
        idleUntil { progress.visibility == View.GONE }
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun aTermThatFindsNothingLeavesAnEmptyListWithoutTheSpinner() {
        val main = openSearch("riv")
        val root = main.window.decorView
        idleUntil { findText(root, "Riverside FC") != null }
        type(main, "zzz")
        val search = main.supportFragmentManager.findFragmentById(R.id.container_fcv) as SearchFragment
        val all = { search.childFragmentManager.fragments.filterIsInstance<SearchTabFragment>()
            .first { it.requireArguments().getInt("sportId") == 0 }.requireView() }
        idleUntil { findText(root, "Riverside FC") == null && all().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertNull(findText(root, "Riverside FC"))
        assertEquals(View.GONE, all().findViewById<View>(R.id.progressBar).visibility)
        assertEquals(0, all().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }
}
