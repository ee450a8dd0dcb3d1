/*
 * Checks that a FOLLOWERS navigation for userId 1, posted on the event bus, opens a
 * FollowersDialog whose controller, once loading ends, holds the followers and the followed users
 * in a fixed order. The rules nest by order: CancelLeftoverCompositions is outermost, StubBackend
 * for player-1 comes next, and the activity rule that launches MainActivity is innermost.
 */
package org.dorvarel.users

import org.dorvarel.testing.settleUntil
import android.os.Bundle
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.FollowersDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowersTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Gives null until the navigation has added the dialog to the activity's fragments, which is
     * what the wait below polls for.
     */
    private fun dialog() =
        compose.activity.supportFragmentManager.fragments.filterIsInstance<FollowersDialog>().firstOrNull()

    /** The followers dialog of Mara loads both lists from the server: who follows her, and whom she follows. */
    @Test
    fun followersDialogListsWhoFollowsTheUser() {
        compose.runOnUiThread {
            // The post is made on the UI thread, so subscribers delivered on the posting thread
            // can change fragments there.
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FOLLOWERS, Bundle().apply { putInt("userId", 1) }))
        }
        compose.settleUntil() { dialog() != null }
        val controller = dialog()!!.followersDialogController
        // The lists are read only once isLoading is false, since before that they may still be
        // empty or partial.
        idleUntil { !controller.isLoading.value }
        // assertEquals on lists compares element by element, so this pins the order the controller
        // keeps as well as the names.
        assertEquals(listOf("Tom Becker", "Ivo Petrov", "Lena Hart", "Omar Said", "Ana Ruiz"),
            controller.filteredFollowers.value.map { it.name })
        assertEquals(listOf("Ivo Petrov", "Lena Hart"), controller.filteredFollowing.value.map { it.name })
    }
}
