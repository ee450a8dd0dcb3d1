/*
 * Opens the details of a finished lottery draw, match 1010, and checks that its results tab shows
 * the drawn balls. The details and arena lambdas look up the fragments again on each check, since
 * they are added only after the navigation runs. The test waits for the tab title, clicks it and
 * then waits for the ball numbers.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.fragment.matches.details.sections.BottomMatchArenaFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawResultsTest {
    @get:Rule
    val backend = StubBackend()

    @Test
    fun aFinishedLotteryDrawShowsItsBallsInTheResultsTab() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", 1010); putBoolean("isLive", false) }))
        val details = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? MatchDetailsTabFragment }
        val arena = { details()?.childFragmentManager?.findFragmentById(R.id.bottom_container) as? BottomMatchArenaFragment }
        // The results tab's title carries the sum of the drawn balls: 7 + 12 + 19 + 28 + 33 + 41.
        idleUntil { arena()?.view?.let { findText(it, "Results (140)") } != null }
        findText(arena()!!.requireView(), "Results (140)")!!.performClick()
        // Once 41 shows, the balls have loaded and another one, 33, is checked as well.
        idleUntil { arena()?.view?.let { findText(it, "41") } != null }
        assertNotNull(findText(arena()!!.requireView(), "33"))
    }
}
