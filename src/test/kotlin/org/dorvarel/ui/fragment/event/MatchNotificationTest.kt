/*
 * Stores a match-type push carrying a match id, league and odds, then opens it from the events
 * list. The dialog that opens must show the league and odds exactly as stored. Its button must
 * close the dialog and put the details of the match with Riverside FC in the main container. The
 * app starts through the launcher, signed in as player-1.
 */
package org.dorvarel.ui.fragment.event

import android.view.View
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.MatchNotificationDialog
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MatchNotificationTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aMatchEventShowsItsLeagueAndOddsAndLeadsToTheMatch() {
        val main = launchApp()
        val pushEvents = (main.application as DorvaRelApp).pushEventsService
        pushEvents.saveEvent("push-match", mapOf("type" to "match", "title" to "Kick-off soon", "message" to "Riverside FC plays",
            "matchId" to "1000", "league" to "Premier Division", "odds" to "1.85 / 3.40 / 4.10", "photoUrl" to ""))
        idleUntil { pushEvents.eventsCount > 0 }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.EVENTS, null))
        idleUntil { findText(main.window.decorView, "Kick-off soon") != null }
        clickItem(findText(main.window.decorView, "Kick-off soon")!!)

        var dialog: MatchNotificationDialog? = null
        // The latest dialog is kept in the outer variable, so later steps use the same instance;
        // dialogs of other types are passed over until this one shows.
        idleUntil { dialog = ShadowDialog.getLatestDialog() as? MatchNotificationDialog; dialog?.isShowing == true }
        // The dialog has its own window, so its texts are searched from that window's decor view
        // and not the activity's.
        val root = dialog!!.window!!.decorView
        assertNotNull(findText(root, "Premier Division"))
        assertNotNull(findText(root, "1.85 / 3.40 / 4.10"))

        root.findViewById<View>(R.id.my_challenge_button).performClick()
        val details = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? MatchDetailsTabFragment }
        // Waits until the team name appears inside the details fragment's view, which needs the
        // fragment, its view and its match data all in place.
        idleUntil { details()?.view?.let { findText(it, "Riverside FC") } != null }
        assertTrue(!dialog!!.isShowing)
        assertNotNull(details()?.view?.let { findText(it, "Riverside FC") })
    }
}
