/*
 * Runs signed in as player-1 and builds MainActivity directly. It stores a follow-type push
 * through the app's push events service and opens the events screen with a NavigateMessage. It
 * checks that the event shows, then clears the list and taps undo. A second later the event must
 * still be listed.
 */
package org.dorvarel.ui.fragment.event

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventFragmentTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aStoredPushShowsInTheEventsAndUndoKeepsItAfterClearing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // The balance showing marks the main screen as loaded before anything is stored.
        idleUntil { main.findViewById<android.widget.TextView>(R.id.available).text.isNotEmpty() }
        // The way a received push is stored.
        val pushEvents = (main.application as DorvaRelApp).pushEventsService
        pushEvents.saveEvent(
            "push-1", mapOf("type" to "follow", "title" to "New follower", "message" to "Tom follows you", "followerId" to "2")
        )
        // A count above zero confirms the save has finished before the events screen is opened.
        idleUntil { pushEvents.eventsCount > 0 }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.EVENTS, null))
        idleUntil { findText(root, "New follower") != null }
        assertNotNull(findText(root, "New follower"))

        main.findViewById<android.view.View>(R.id.cleanButton).performClick()
        idleUntil { findText(root, main.getString(R.string.undo)) != null }
        findText(root, main.getString(R.string.undo))!!.performClick()
        // The looper keeps running for a full second after undo, so anything still queued by the
        // clear has run before the last check.
        val settle = System.currentTimeMillis() + 1000
        idleUntil { System.currentTimeMillis() > settle }
        assertNotNull(findText(root, "New follower"))
    }
}
