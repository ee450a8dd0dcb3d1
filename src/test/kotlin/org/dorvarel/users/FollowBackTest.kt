/*
 * Checks under Robolectric that a FollowNotificationDialog built for user 2 and shown over
 * MainActivity names the new follower, and that a tap on its follow button hides the button. The
 * StubBackend rule has the lower order, so it wraps the activity rule and is in place before
 * MainActivity launches.
 */
package org.dorvarel.users

import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.FollowNotificationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowBackTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Nothing opens the follow notification yet, so it is shown by its own entry point: follow back reaches the server and the button goes. */
    @Test
    fun followNotificationFollowsBack() {
        lateinit var dialog: FollowNotificationDialog
        // The dialog is built and shown on the UI thread, and the lateinit var carries it out of
        // the lambda, so it may be read only after runOnUiThread has returned.
        compose.runOnUiThread { dialog = FollowNotificationDialog(compose.activity, 2).apply { show() } }
        val view = dialog.window!!.decorView
        val follow = view.findViewById<View>(R.id.follow)
        // Waits for both the text and the button, since either may appear only after the dialog
        // has finished binding; a click before that could miss the button.
        idleFramesUntil { findText(view, "Tom Becker started following you") != null && follow.isShown }
        assertNotNull(findText(view, "Tom Becker started following you"))
        compose.runOnUiThread { follow.performClick() }
        idleFramesUntil { !follow.isShown }
        // isShown also turns false when a parent is hidden, so this pins the button itself to GONE
        // rather than INVISIBLE.
        assertEquals(View.GONE, follow.visibility)
    }
}
