/*
 * Checks the three-team limit for favourite teams and that the dialog's choice is what the stub
 * server stores. Two taps fill the three places, the third is refused with a toast, and the dialog
 * then unticks Riverside FC. Save must leave favourite_teams as [101, 102]. favourites() reads and
 * sorts the server record on every call.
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
import org.dorvarel.ui.fragment.favorite.dialog.FavoriteTeamsDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavouriteTeamsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun favourites() =
        backend.server.state().user(1).getAsJsonArray("favourite_teams").map { it.asInt }.sorted()

    @Test
    fun aFourthTeamIsRefusedAndTheDialogsChoiceIsSavedOnTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings opens it this way; nothing else in the program does.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, FavoriteTeamsFragment()).commit()
        idleUntil { findText(main.window.decorView, "Costa Athletic") != null }
        val list = main.findViewById<ListView>(R.id.sportsListView)

        // Riverside FC is a favourite already; two more make three.
        tapRow(list, "Harbour Town")
        tapRow(list, "Sierra United")
        // This third tap would make four teams, so it must be refused.
        tapRow(list, "Costa Athletic")
        // Read straight after the taps, without idling; the text must match exactly.
        assertEquals("You can choose up to three teams", ShadowToast.getTextOfLatestToast())

        main.findViewById<android.view.View>(R.id.fab).performClick()
        // Waits for the dialog by its type, since the latest dialog may be another one or none
        // until the fab's click takes effect.
        idleUntil { (ShadowDialog.getLatestDialog() as? FavoriteTeamsDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as FavoriteTeamsDialog
        idleUntil { findText(dialog.window!!.decorView, "Riverside FC") != null }
        // Unticking the team that was already a favourite leaves the two new picks.
        tapRow(dialog.findViewById(R.id.listView), "Riverside FC")
        dialog.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // The click guard opens again on the looper's next turn.
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<android.view.View>(R.id.save).performClick()
        // A list of exactly two ids after removing one of three also shows that the refused team
        // was never added.
        idleUntil { favourites() == listOf(101, 102) }
        assertEquals(listOf(101, 102), favourites())
    }
}
