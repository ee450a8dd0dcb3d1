/*
 * Robolectric test of the balance history reached from the drawer's balance, with the stub backend
 * signed in as player-1. The history fragment must list a first page of 15 movements, shown with a
 * sign and thousands separators, and load the next page when the list is scrolled to its end.
 */
package org.dorvarel.balance

import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.balance.BalanceHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceHistoryTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /** The drawer's betcoins open Mara's movements, 15 a page; scrolling to the end brings the last 3. */
    @Test
    fun drawerBalanceOpensTheMovementsAndScrollingLoadsTheNextPage() {
        val activity = launchApp()
        activity.onMoneyClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BalanceHistoryFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BalanceHistoryFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.balanceList)
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(15, list.adapter!!.itemCount)
        assertNotNull(findText(list, "+1,250"))
        assertNotNull(findText(list, "-500"))

        // Position 14 is the last row of the first page; the next page adds 3 rows, for 18 in all.
        list.scrollToPosition(14)
        idleUntil { list.adapter!!.itemCount > 15 }
        assertEquals(18, list.adapter!!.itemCount)
    }
}
