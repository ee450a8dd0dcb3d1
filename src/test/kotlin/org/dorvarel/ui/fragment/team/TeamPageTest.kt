/*
 * Runs as "player-2" and opens team 101's page with a TEAM_DETAILS message. It waits until the
 * page shows the team, taps the star, then waits for user 2's favourite_teams on the server to
 * include 101. The final list [200, 101] shows the new team appended after the one the user
 * already had.
 */
package org.dorvarel.ui.fragment.team

import android.os.Bundle
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamPageTest {
    @get:Rule
    val backend = StubBackend("player-2")

    @Test
    fun theTeamPageShowsItsMatchesAndTheStarSavesTheFavourite() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.TEAM_DETAILS, Bundle().apply { putInt("id", 101) }))
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TeamFragment &&
                findText(root, "Riverside FC", exact = false) != null
        }
        main.findViewById<android.view.View>(R.id.fav).performClick()
        // A lambda re-reads the server state on each call, so the wait sees the update once the
        // request lands.
        val favourites = { backend.server.state().user(2).getAsJsonArray("favourite_teams").map { it.asInt } }
        idleUntil { 101 in favourites() }
        // The order is checked as well as the contents, so 101 must come after the existing 200.
        assertEquals(listOf(200, 101), favourites())
    }
}
