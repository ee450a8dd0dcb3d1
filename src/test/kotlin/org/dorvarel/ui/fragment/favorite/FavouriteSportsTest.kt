/*
 * As player-1, picks two more sports in the favourite sports screen. Save must leave three ids on
 * the stub server, 1, 2 and 3 once sorted.
 */
package org.dorvarel.ui.fragment.favorite

import android.widget.ListView
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.tapRow
import org.dorvarel.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouriteSportsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun pickedSportsAreSavedOnTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings opens it this way; nothing else in the program does.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, FavoriteSportsFragment()).commit()
        idleUntil { findText(main.window.decorView, "Basketball") != null }
        val list = main.findViewById<ListView>(R.id.list)

        // Each tap is an item click on the row found by its text; that row must already be laid
        // out as a child of the list.
        tapRow(list, "Basketball")
        tapRow(list, "Tennis")

        main.findViewById<android.view.View>(R.id.save).performClick()
        val favourites = { backend.server.state().user(1).getAsJsonArray("favourite_sports").map { it.asInt }.sorted() }
        // The wait checks only the count, and the exact sorted ids are asserted afterwards.
        idleUntil { favourites().size == 3 }
        assertEquals(listOf(1, 2, 3), favourites())
    }
}
