/*
 * Drives user profiles as player-1 inside MainActivity. A helper posts USER_DETAILS and waits for
 * the UserDetailsFragment's view, and two tests check another user's profile (stats, follow, chat)
 * and one's own (no chat or challenge button, and follow changes nothing). The backend rule is
 * outer, so it is ready before the activity launches. The chat request is caught by a temporary
 * EventBus subscriber that is registered before the tap and unregistered after it.
 */
package org.dorvarel.users

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.user.UserDetailsFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Opens a profile the way the app's screens do: USER_DETAILS with the user's "id". */
    private fun profile(id: Int): View {
        compose.runOnUiThread {
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, Bundle().apply { putInt("id", id) }))
        }
        // The safe cast keeps the wait going while container_fcv still holds some other fragment
        // or the profile has no view yet.
        idleFramesUntil { (compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? UserDetailsFragment)?.view != null }
        return compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.requireView()
    }

    /** Another user's profile shows the user and the tabs; follow reaches the server and the count grows; chat asks for the private chat. */
    @Test
    fun anotherUsersProfileFollowsAndOpensTheChat() {
        val view = profile(2)
        // The name is shown in capitals, hence the search for "TOM BECKER"; waiting for the
        // challenge button too makes sure the buttons are bound before the counts are read.
        idleFramesUntil { findText(view, "TOM BECKER") != null && view.findViewById<View>(R.id.createChallengeButton).isShown }
        assertEquals("800", view.findViewById<android.widget.TextView>(R.id.balance).text.toString())
        assertEquals("0", view.findViewById<android.widget.TextView>(R.id.followersCount).text.toString())
        // The won and lost figures may appear later than the header, hence a second wait.
        idleFramesUntil { findText(view, "Won: 3") != null }
        assertNotNull(findText(view, "Lost: 6"))

        compose.runOnUiThread { view.findViewById<View>(R.id.followersButton).performClick() }
        // The count is polled rather than read at once, because it may change only after the
        // follow request returns: from 0 to 1 here.
        idleFramesUntil { view.findViewById<android.widget.TextView>(R.id.followersCount).text.toString() == "1" }
        assertEquals("1", view.findViewById<android.widget.TextView>(R.id.followersCount).text.toString())

        // Collects the data of each PRIVATE_MESSAGING navigation; chats.single() below fails if
        // there is none or more than one.
        val chats = mutableListOf<Bundle?>()
        val listener = object {
            // EventBus finds subscriber methods by this annotation when the object is registered;
            // the star-projected parameter receives every NavigateMessage, hence the filter on
            // target.
            @Subscribe
            fun on(message: NavigateMessage<*>) {
                if (message.target == NavigateMessage.Target.PRIVATE_MESSAGING) chats.add(message.data as Bundle?)
            }
        }
        EventBus.getDefault().register(listener)
        idleFramesUntil { true }
        compose.runOnUiThread { view.findViewById<View>(R.id.chat).performClick() }
        idleFramesUntil { chats.isNotEmpty() }
        // Unregistered before the assertion, so a failing assertion still leaves the bus without
        // this listener.
        EventBus.getDefault().unregister(listener)
        // getLong gives 0 for a missing key, so a bundle without userId fails here as well as one
        // with the wrong id.
        assertEquals(2L, chats.single()!!.getLong("userId"))
    }

    /** On one's own profile there is nobody to follow, chat with or challenge: a tap on follow sends nothing. */
    @Test
    fun ownProfileOffersNoFollowChatOrBattle() {
        val view = profile(1)
        // followersGroup being shown marks that the own-profile layout is bound before the hidden
        // buttons are checked.
        idleFramesUntil { findText(view, "MARA JOVIC") != null && view.findViewById<View>(R.id.followersGroup).isShown }
        assertEquals(View.GONE, view.findViewById<View>(R.id.chat).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.createChallengeButton).visibility)
        // Read before the tap so that the later equality shows the tap changed nothing.
        val count = view.findViewById<android.widget.TextView>(R.id.followersCount).text.toString()
        compose.runOnUiThread { view.findViewById<View>(R.id.followersButton).performClick() }
        // Since no change is expected, there is nothing to wait for, so a fixed stretch runs
        // instead: 30 rounds of 16 ms on the main looper's clock (480 ms in all), each followed by
        // 10 ms of real sleep for background threads, giving any request and reply time to land.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        assertEquals(count, view.findViewById<android.widget.TextView>(R.id.followersCount).text.toString())
    }
}
