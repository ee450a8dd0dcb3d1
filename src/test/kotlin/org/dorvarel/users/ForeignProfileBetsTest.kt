/*
 * Checks, as player-2, that opening user 1's profile and moving its pager to the second page
 * brings up a BetsTab whose expandable list holds 15 groups, one of them labelled with the
 * single-bet string. The tall 400 by 3000 dp screen makes more rows get views, which findText
 * needs because it searches views. The steps must run in order: the pager needs an adapter before
 * its page can change, and the list is read only once it has rows.
 */
package org.dorvarel.users

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.user.UserDetailsFragment
import org.dorvarel.ui.fragment.user.bets.BetsTab
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ForeignProfileBetsTest {
    @get:Rule
    val backend = StubBackend("player-2")

    /** Tom opens Mara's profile: her Bets tab lists her bet lists from the server, newest (a won single) first, a page of 15. */
    @Test
    fun anotherUsersBetsTabListsHerBetLists() {
        val activity = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, Bundle().apply { putInt("id", 1) }))
        // Each step of the chain is null-safe because the fragment in container_fcv, its view, the
        // pager or its adapter may not exist yet.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? UserDetailsFragment)?.view?.findViewById<ViewPager>(R.id.pager)?.adapter != null }
        val profile = activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as UserDetailsFragment
        // ViewPager ignores a new current item while it has no adapter, which is why the wait
        // above comes first.
        profile.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        // The list's count is its number of flat rows, groups plus expanded children, so a count
        // above zero means the adapter has received data.
        idleUntil { profile.childFragmentManager.fragments.any { it is BetsTab && (it.view?.findViewById<ExpandableListView>(R.id.bets)?.count ?: 0) > 0 } }
        val bets = profile.childFragmentManager.fragments.first { it is BetsTab }.requireView().findViewById<ExpandableListView>(R.id.bets)
        // groupCount comes from the adapter, so it counts every bet list loaded, not only the rows
        // that have views.
        assertEquals(15, bets.expandableListAdapter.groupCount)
        // findText looks through the list's child views, so the single-bet label has to be on a
        // row that is laid out.
        assertNotNull(findText(bets, activity.getString(R.string.single_bet)))
        assertEquals(View.VISIBLE, bets.visibility)
    }
}
