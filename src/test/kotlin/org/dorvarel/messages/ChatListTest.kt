/*
 * Checks the chat list reached from the drawer and the drawer's unread count, against a
 * StubBackend signed in as "player-1". The list test first reads the chats, then types in the
 * search field and waits for the adapter to be replaced by a CorrespondentAdapter, which marks
 * that the list now shows found users.
 */
package org.dorvarel.messages

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.messaging.MessageChainsFragment
import org.dorvarel.ui.fragment.messaging.adapter.CorrespondentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /** The drawer's chats button lists Mara's chats, latest first; a name in the search field lists the users found instead. */
    @Test
    fun drawerChatsListsTheChatsAndSearchFindsUsers() {
        val activity = launchApp()
        // Calls the activity's drawer handler directly instead of tapping the drawer.
        activity.onChatsClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is MessageChainsFragment } }
        val view = activity.supportFragmentManager.fragments.filterIsInstance<MessageChainsFragment>().first().requireView()
        val list = view.findViewById<RecyclerView>(R.id.listView)
        // Waits only for a first item; the exact count is asserted once the list has loaded.
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        // Position 0 is the newest chat, so this pins the latest-first order.
        assertEquals("Ivo Petrov", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.name)).text)
        assertNotNull(findText(list, "What a finish!"))
        assertNotNull(findText(list, "Battle tonight?"))

        view.findViewById<EditText>(R.id.search).setText("tom")
        // Idles 300 ms so the search text can take effect before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idleUntil { list.adapter is CorrespondentAdapter && list.adapter!!.itemCount > 0 }
        assertTrue(list.adapter is CorrespondentAdapter)
        assertEquals(1, list.adapter!!.itemCount)
        assertNotNull(findText(list, "Tom Becker"))
    }

    /** Ivo's chat is unread: the drawer's chats count shows one. */
    @Test
    fun theDrawerCountsTheUnreadChats() {
        val activity = launchApp()
        val count = activity.findViewById<TextView>(R.id.messagesCount)
        // The count view stays hidden until the unread count has loaded; one unread chat gives the
        // text "1".
        idleUntil { count.visibility == View.VISIBLE }
        assertEquals("1", count.text.toString())
    }
}
