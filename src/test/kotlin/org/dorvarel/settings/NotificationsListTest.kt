/*
 * Checks the notifications list by feeding two pushes straight to the messaging service. Once the
 * signed-in user is known, both pushes must be stored; the count is read through the application
 * as PushStorageProvider. The fragment is then put into the main container by hand, and its
 * controller's list is compared with the order of arrival. Marking all as read must clear the new
 * flag of each entry and keep both.
 */
package org.dorvarel.settings

import org.dorvarel.testing.settleUntil
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.messaging.RemoteMessage
import org.dorvarel.R
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.services.MyFirebaseMessagingService
import org.dorvarel.services.push.PushStorageProvider
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.notifications.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** NotificationsFragment is opened by nothing in the program; it is checked by showing it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun receivedPushesAreListedNewestFirstAndMarkAllReadMarksThemRead() {
        // A push is stored for the signed-in user, once the profile has told who that is.
        idleUntil { compose.activity.userService.getDorvarelUserIdOrZero() != 0L }
        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Each message carries only data fields: a type, a title and a body.
        push.onMessageReceived(RemoteMessage("m1", mapOf("type" to "SUPPORT", "title" to "First news", "message" to "one")))
        // Spaces the two receipts apart so the second is strictly later than the first.
        Thread.sleep(50)
        push.onMessageReceived(RemoteMessage("m2", mapOf("type" to "SUPPORT", "title" to "Second news", "message" to "two")))
        // The pushes are stored on the service's own background thread.
        idleUntil { (compose.activity.application as PushStorageProvider).eventsCount == 2 }

        val fragment = NotificationsFragment()
        compose.runOnUiThread {
            // commitNow adds the fragment at once on the UI thread, so its controller exists
            // before the wait below.
            compose.activity.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, fragment).commitNow()
        }
        compose.settleUntil() { compose.onAllNodesWithText("Second news").fetchSemanticsNodes().isNotEmpty() }
        val shown = fragment.notificationsController.notifications.value
        // Newest first: the second push heads the list, and both start as new.
        assertEquals(listOf("Second news", "First news"), shown.map { it.title })
        assertTrue(shown.all { it.isNew })

        compose.onNodeWithText(compose.activity.getString(R.string.mark_all_as_read)).performClick()
        compose.settleUntil() {
            // Each poll also settles Compose before the controller's list is read.
            compose.waitForIdle()
            fragment.notificationsController.notifications.value.none { it.isNew }
        }
        // Marking read keeps both entries.
        assertEquals(2, fragment.notificationsController.notifications.value.size)
    }
}
