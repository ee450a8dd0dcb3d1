/*
 * Runs the match-notification settings screen in the launched app against a stubbed backend and
 * checks each action on the server itself. The server's subscription list is fetched over plain
 * HTTP with player-1's token, so the test sees what was stored rather than what the screen shows.
 * Rows are located from a team name shown in them. Confirmations go through the yes button of the
 * newest InfoDialog still showing. Each step polls the server or the view tree until the change
 * appears.
 */
package org.dorvarel.settings

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.InfoDialog
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.notifications.NotificationsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MatchSubscriptionsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /** The subscription flags the server holds for player-1, by match id. */
    private fun onServer(): Map<Int, JsonObject> {
        val get = URL(backend.server.url() + "api/subscriptions?offset=0").openConnection() as HttpURLConnection
        // The Auth header carries the token the stub issued to player-1.
        get.setRequestProperty("Auth", backend.server.state().tokenFor("player-1"))
        val rows = JsonParser.parseString(get.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("response").getAsJsonArray("subscriptions")
        // Maps each row's match id to its subscription object, so a removed match is simply a
        // missing key.
        return rows.associate { it.asJsonObject.getAsJsonObject("match").get("id").asInt to it.asJsonObject.getAsJsonObject("subscription") }
    }

    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_fcv)

    /**
     * Climbs from the view showing the team name up through its parents until one holds an
     * R.id.start view; that ancestor is taken as the row.
     */
    private fun row(main: MainActivity, team: String): View {
        var row: View = findText(screen(main)!!.requireView(), team)!!
        while (row.findViewById<View>(R.id.start) == null) row = row.parent as View
        return row
    }

    private fun confirm() {
        // Takes the newest InfoDialog still showing, clicks its yes text, then runs the main
        // looper so the confirmed action starts.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<InfoDialog>().last { it.isShowing }
        findText(dialog.window!!.decorView, dialog.context.getString(R.string.yes))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aToggleRemovalsAndATapOnAMatchReachTheServerAndTheMatch() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SETTINGS, null))
        idleUntil { main.findViewById<View>(R.id.notificationForMatchesSettingsFragment) != null }
        main.findViewById<View>(R.id.notificationForMatchesSettingsFragment).performClick()
        // Waiting for the second seeded match's team means the list is filled before rows are
        // looked up.
        idleUntil { (screen(main) as? NotificationsFragment)?.view?.let { findText(it, "Sierra United") } != null }

        row(main, "Riverside FC").findViewById<View>(R.id.start).performClick()
        // Riverside FC's row is match 1000; its start flag must reach the server as true.
        idleUntil { onServer()[1000]?.get("start")?.asBoolean == true }
        assertTrue(onServer()[1000]!!.get("start").asBoolean)

        // Lets the toggle's UI updates finish before the next row is looked up.
        ShadowLooper.idleMainLooper()
        row(main, "Sierra United").findViewById<View>(R.id.remove).performClick()
        confirm()
        // Match 1001 must leave the server and its row the screen, leaving only 1000.
        idleUntil { !onServer().containsKey(1001) }
        assertEquals(setOf(1000), onServer().keys)
        assertNull(findText(screen(main)!!.requireView(), "Sierra United"))

        // A tap on the row's header opens match details with the match id as the id argument; back
        // returns to the list.
        row(main, "Riverside FC").findViewById<View>(R.id.header).performClick()
        idleUntil { screen(main) is MatchDetailsTabFragment }
        assertEquals(1000, screen(main)!!.requireArguments().getInt("id"))
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { (screen(main) as? NotificationsFragment)?.view?.let { findText(it, "Riverside FC") } != null }

        // Remove all, once confirmed, must empty both the server's list and the screen.
        screen(main)!!.requireView().findViewById<View>(R.id.removeAllButton).performClick()
        confirm()
        idleUntil { onServer().isEmpty() }
        assertTrue(onServer().isEmpty())
        assertNull(findText(screen(main)!!.requireView(), "Riverside FC"))
    }
}
