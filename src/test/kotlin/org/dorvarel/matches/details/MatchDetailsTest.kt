/*
 * Opens match details the way a match list does, by posting a navigation message, and checks its
 * tabs against the stub backend. The tests cover liking from the fans tab, saving a start alert
 * and finding it in the notifications list, the history tab, and copying another player's bet to
 * the slip. openMatch waits until the home team's name shows; each test then clicks a tab and
 * waits for the fragment in the bottom container. Some checks ask the stub server directly over
 * HTTP, sending the auth token it issued for a player.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.fragment.matches.details.bets.PlacedBetsForMatchFragment
import org.dorvarel.ui.fragment.matches.details.sections.BottomMatchArenaFragment
import org.dorvarel.ui.fragment.matches.details.sections.fansector.LiveMatchFanSectorFragment
import org.dorvarel.ui.fragment.matches.details.sections.standings.LiveMatchStandingsFragment
import org.dorvarel.ui.notifications.NotificationsFragment
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MatchDetailsTest {
    @get:Rule
    val backend = StubBackend()

    /** Opens a match the way a match list does and waits for its score slide. */
    private fun openMatch(id: Int, isLive: Boolean, homeTeam: String): Pair<MainActivity, MatchDetailsTabFragment> {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", id); putBoolean("isLive", isLive) }))
        // A lambda, so each check finds the fragment that is in the container at that moment.
        val details = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? MatchDetailsTabFragment }
        idleUntil { details()?.view?.let { findText(it, homeTeam) } != null }
        return main to details()!!
    }

    @Test
    fun aMatchOpensWithItsScoreAndArenaAndTheFansTabTakesALike() {
        val (_, details) = openMatch(1000, true, "Riverside FC")
        // The bottom container swaps fragments as tabs change, so it is read again each time.
        val bottom = { details.childFragmentManager.findFragmentById(R.id.bottom_container) }
        idleUntil { bottom() is BottomMatchArenaFragment }

        details.requireView().findViewById<View>(R.id.fans).performClick()
        val likes = { (bottom() as? LiveMatchFanSectorFragment)?.view?.findViewById<TextView>(R.id.likes)?.text?.toString() }
        // The like count starts at 0 and becomes 1 after one tap on the likes container.
        idleUntil { likes() == "0" }
        bottom()!!.requireView().findViewById<View>(R.id.likesContainer).performClick()
        idleUntil { likes() == "1" }
        assertEquals("1", likes())
    }

    @Test
    fun aStartAlertIsSavedAndListedWithTheSubscriptions() {
        val (main, details) = openMatch(1002, false, "Iron Hawks")
        details.requireView().findViewById<View>(R.id.notifications).performClick()
        // The daily bonus may pop up too; the alerts are the dialog that offers the start.
        val alerts = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && findText(it.window!!.decorView, "The match starts") != null } }
        idleUntil { alerts() != null }
        val dialog = alerts()!!
        val root = dialog.window!!.decorView
        var row: View = findText(root, "The match starts")!!
        // Climbs from the option's text to the row that holds its check box.
        while (row.findViewById<CheckBox>(R.id.box) == null) row = row.parent as View
        row.findViewById<CheckBox>(R.id.box).performClick()
        findText(root, main.getString(R.string.ok))!!.performClick()

        idleUntil { !dialog.isShowing }
        // The dialog closes before the server has the alert; the list is opened once it has.
        idleUntil { saved(1002) }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, NotificationsFragment.newInstance()).commitNow()
        val list = { main.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.view }
        idleUntil { list()?.let { findText(it, "Iron Hawks") } != null }
        assertNotNull(findText(list()!!, "Iron Hawks"))
    }

    /**
     * Asks the stub server whether player-1 has a subscription for the match; the answer counts as
     * yes when the response body contains the text true.
     */
    private fun saved(matchId: Int): Boolean {
        val get = URL(backend.server.url() + "api/subscriptions/matches/$matchId").openConnection() as HttpURLConnection
        get.setRequestProperty("Auth", backend.server.state().tokenFor("player-1"))
        return get.inputStream.bufferedReader().readText().contains("true")
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun theHistoryTabListsTheTeamsOtherMatches() {
        val (_, details) = openMatch(1000, true, "Riverside FC")
        details.requireView().findViewById<View>(R.id.history).performClick()
        val history = { details.childFragmentManager.findFragmentById(R.id.bottom_container) as? LiveMatchStandingsFragment }
        // Both teams played the finished match 1003 (2:2).
        idleUntil { history()?.view?.let { findText(it, "2:2") } != null }
        assertNotNull(findText(history()!!.requireView(), "2:2"))
    }

    /**
     * EventBus subscriber that records every navigation message posted while it is registered.
     */
    class Navigations {
        val seen = mutableListOf<NavigateMessage<*>>()

        @Subscribe
        fun on(message: NavigateMessage<*>) {
            seen += message
        }
    }

    @Test
    fun aBetPlacedOnTheMatchIsListedCopiedToTheSlipAndOpensItsUser() {
        // Tom Becker (user 2) backs the home win of match 1000.
        val place = URL(backend.server.url() + "api/betslips?wager=300&betIds=50001&coefficients=1.65").openConnection() as HttpURLConnection
        place.requestMethod = "POST"
        place.setRequestProperty("Auth", backend.server.state().tokenFor("player-2"))
        assertEquals(200, place.responseCode)

        val (main, details) = openMatch(1000, true, "Riverside FC")
        // The slip is cleared, so the single entry checked later is the copied bet.
        val slip = SharedPrefs.getBetslip<BetModel>(main).apply { clear() }
        details.requireView().findViewById<View>(R.id.bets).performClick()
        val bets = { details.childFragmentManager.findFragmentById(R.id.bottom_container) as? PlacedBetsForMatchFragment }
        idleUntil { bets()?.view?.let { findText(it, "Tom Becker") } != null }
        var row: View = findText(bets()!!.requireView(), "Tom Becker")!!
        // Climbs from the bettor's name to the row that holds the repeat button.
        while (row.findViewById<View>(R.id.repeat) == null) row = row.parent as View

        row.findViewById<View>(R.id.repeat).performClick()
        idleUntil { slip.isNotEmpty() }
        assertEquals(50001L, slip.single().grabbedBetId)

        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        // Registered only now, so navigations from earlier steps are not recorded.
        val navigations = Navigations().also { EventBus.getDefault().register(it) }
        row.findViewById<View>(R.id.userIcon).performClick()
        val user = navigations.seen.single { it.target == NavigateMessage.Target.USER_DETAILS }
        // The navigation carries the bettor's user id, 2, in its bundle.
        assertEquals(2, (user.data as Bundle).getInt("id"))
    }
}
