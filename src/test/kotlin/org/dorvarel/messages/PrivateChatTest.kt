/*
 * Checks a private conversation opened with user 2: the history shown, a sent message reaching the
 * other user's server state, and a blank message refused with a toast. openChatWithTom posts the
 * navigation message and waits for the fragment, so both tests start from the same chat screen.
 */
package org.dorvarel.messages

import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.messaging.PrivateMessagingFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrivateChatTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun openChatWithTom(activity: MainActivity): PrivateMessagingFragment {
        // The fragment is added asynchronously after this post, hence the wait below.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.PRIVATE_MESSAGING, Bundle().apply { putLong("userId", 2L) }))
        idleUntil { activity.supportFragmentManager.fragments.any { it is PrivateMessagingFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<PrivateMessagingFragment>().first()
    }

    /** The chat with Tom shows his three messages with Mara; a sent message shows first and reaches Tom. */
    @Test
    fun privateChatShowsTheConversationAndASentMessage() {
        val activity = launchApp()
        val view = openChatWithTom(activity).requireView()
        val list = view.findViewById<RecyclerView>(R.id.list)
        // Waits for the other user's name in the header as well as the messages, so both loads are
        // done.
        idleUntil { list.adapter!!.itemCount > 0 && findText(view, "Tom Becker") != null }
        assertEquals(3, list.adapter!!.itemCount)
        assertNotNull(findText(view, "Tom Becker"))
        assertNotNull(findText(list, "Battle tonight?"))

        view.findViewById<EditText>(R.id.editMessage).setText("Yes, at eight")
        view.findViewById<android.view.View>(R.id.send).performClick()
        // Sending appends to the list, taking three items to four.
        idleUntil { list.adapter!!.itemCount == 4 }
        assertNotNull(findText(list, "Yes, at eight"))
        // Reads the recipient's messages straight from the server state, where the newest is last.
        val tom = backend.server.state().user(2).getAsJsonArray("private_messages")
        assertEquals("Yes, at eight", tom.last().asJsonObject.get("message").asString)
    }

    /** A message of blanks is not sent: the field keeps it and a toast says it is too short. */
    @Test
    fun blankMessageIsNotSent() {
        val activity = launchApp()
        val view = openChatWithTom(activity).requireView()
        val list = view.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter!!.itemCount > 0 }

        // Three spaces: the text is not empty, so this covers blank rather than empty input.
        view.findViewById<EditText>(R.id.editMessage).setText("   ")
        view.findViewById<android.view.View>(R.id.send).performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.message_too_short), ShadowToast.getTextOfLatestToast())
        // The list keeps three items and the recipient's server array keeps its one message.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(1, backend.server.state().user(2).getAsJsonArray("private_messages").size())
    }
}
