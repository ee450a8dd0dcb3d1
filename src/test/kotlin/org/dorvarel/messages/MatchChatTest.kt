/*
 * Follows a match's public chat into the comments of one message: navigation by an EventBus
 * message, a reaction picked from the long-press popup, and a comment sent from the comments
 * screen. The reactionCount helper finds counts through the row that holds a given text, so the
 * checks follow the message wherever the list places it.
 */
package org.dorvarel.messages

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.messaging.CommentMessagingFragment
import org.dorvarel.ui.fragment.messaging.PublicMessagingFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchChatTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * The live match's chat (as its fan sector opens it) lists the fans' messages under the match;
     * a long press offers the reactions and the chosen one is counted under the message; its reply
     * label opens the comments, where a new comment shows.
     */
    @Test
    fun matchChatTakesAReactionAndOpensTheCommentsOfAMessage() {
        val activity = launchApp()
        // Opens the chat of match 1000 through the default EventBus, as a navigation message does.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.COMMENTS_MATCH, Bundle().apply { putInt("matchId", 1000) }))
        idleUntil { activity.supportFragmentManager.fragments.any { it is PublicMessagingFragment } }
        val view = activity.supportFragmentManager.fragments.filterIsInstance<PublicMessagingFragment>().first().requireView()
        val list = view.findViewById<RecyclerView>(R.id.list)
        // Also waits for the home team name so the header and the list have both loaded before the
        // count is checked.
        idleUntil { list.adapter!!.itemCount > 0 && view.findViewById<android.widget.TextView>(R.id.homeTeamName).text.isNotEmpty() }
        assertEquals(3, list.adapter!!.itemCount)
        // A RecyclerView binds only rows near the viewport, so the third message may have no view
        // until it is scrolled to.
        list.scrollToPosition(2)
        idleUntil { findText(list, "Come on, one more goal!") != null }
        assertEquals("1", reactionCount(list, "Come on, one more goal!"))

        // The long press opens the reaction popup, which Robolectric records on the shadow
        // application as its latest PopupWindow.
        findText(list, "Come on, one more goal!")!!.performLongClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.latestPopupWindow?.isShowing == true }
        val popup = app.latestPopupWindow!!.contentView as ViewGroup
        // The popup holds three reactions; tapping the first adds one to the first counter, so 1
        // becomes 2.
        assertEquals(3, popup.childCount)
        popup.getChildAt(0).performClick()
        idleUntil { reactionCount(list, "Come on, one more goal!") == "2" }
        assertEquals("2", reactionCount(list, "Come on, one more goal!"))

        // The message's reply label opens the comments screen for that message.
        findText(list, "Comments: 1")!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CommentMessagingFragment } }
        val comments = activity.supportFragmentManager.fragments.filterIsInstance<CommentMessagingFragment>().first().requireView()
        val commentList = comments.findViewById<RecyclerView>(R.id.list)
        // The comments screen shows the parent message as well as its own list.
        idleUntil { commentList.adapter!!.itemCount > 0 && findText(comments, "Come on, one more goal!") != null }
        assertNotNull(findText(comments, "Come on, one more goal!"))
        assertNotNull(findText(commentList, "It will come"))
        comments.findViewById<EditText>(R.id.editMessage).setText("Two more!")
        comments.findViewById<android.view.View>(R.id.send).performClick()
        // Two items once the sent comment joins the existing one.
        idleUntil { commentList.adapter!!.itemCount == 2 }
        assertNotNull(findText(commentList, "Two more!"))
    }

    /** The count shown for the first kind of reaction under the message with this text. */
    private fun reactionCount(list: RecyclerView, text: String): String? {
        // Goes from the text view to its parent row, then to the first child of that row's
        // reactions group and its counter; any missing step yields null instead of throwing.
        val reactions = (findText(list, text)?.parent as? ViewGroup)?.findViewById<ViewGroup>(R.id.reactions)
        return (reactions?.getChildAt(0) as? ViewGroup)?.findViewById<android.widget.TextView>(R.id.counter)?.text?.toString()
    }
}
