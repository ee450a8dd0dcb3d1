/*
 * Edits player-1's favourite leagues through the list screen and its dialog, then checks what the
 * stub server stores. Tapping Southern Cup in the screen's list picks it, and tapping Northern
 * League in the dialog drops it. After save, favourite_leagues must be exactly [11]. favourites()
 * reads the server record on every call and sorts it, so the order the app sends does not matter.
 */
package org.dorvarel.ui.fragment.favorite

import android.os.Looper
import android.widget.ListView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.tapRow
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.favorite.dialog.FavoriteLeaguesDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavouriteLeaguesTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun favourites() =
        backend.server.state().user(1).getAsJsonArray("favourite_leagues").map { it.asInt }.sorted()

    @Test
    fun theDialogDropsAFavouriteLeagueAndTheChoiceIsSavedOnTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings opens it this way; nothing else in the program does.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, FavoriteLeaguesFragment()).commit()
        idleUntil { findText(main.window.decorView, "Southern Cup") != null }

        // Northern League is a favourite already.
        tapRow(main.findViewById(R.id.leaguesListView), "Southern Cup")

        main.findViewById<android.view.View>(R.id.fab).performClick()
        // Waits for the dialog by its type, since until the fab's click takes effect the latest
        // dialog may be another one or none.
        idleUntil { (ShadowDialog.getLatestDialog() as? FavoriteLeaguesDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as FavoriteLeaguesDialog
        // The rows load after the dialog shows, so the tap waits for the league's text first.
        idleUntil { findText(dialog.window!!.decorView, "Northern League") != null }
        tapRow(dialog.findViewById(R.id.listView), "Northern League")
        dialog.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // The click guard opens again on the looper's next turn.
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<android.view.View>(R.id.save).performClick()
        // Polls the server record until it equals [11]; after 15 s the wait fails the test.
        idleUntil { favourites() == listOf(11) }
        assertEquals(listOf(11), favourites())
    }
}
