/*
 * Walks MainActivity's match lists by posting NavigateMessage events on the default EventBus, then
 * checks which fragment fills container_fcv and which texts it shows. The live path runs from
 * LiveMatchesFragment through a sport to ChampionshipFragment, and through a league to
 * MatchesByDateFragment. A MATCHES message with no bundle opens ScheduleMatchesFragment. A LEAGUES
 * message with a sport id lets a guest tap the star, which opens SocialConnectDialog.
 */
package org.dorvarel.ui.fragment.matches

import android.os.Bundle
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.SocialConnectDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchListsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * Returns null before any fragment is committed. The type checks then simply fail and the wait
     * goes on.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_fcv)

    @Test
    fun aLiveSportOpensItsLeaguesAndALeagueItsMatches() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCHES, Bundle().apply { putBoolean("isLive", true) }))
        // Each wait tests both the fragment type and the text, so the next click cannot hit the
        // same text left on the previous screen.
        idleUntil { screen(main) is LiveMatchesFragment && findText(root, "Football") != null }
        clickItem(findText(root, "Football")!!)
        idleUntil { screen(main) is ChampionshipFragment && findText(root, "Northern League") != null }
        clickItem(findText(root, "Northern League")!!)
        // The match is found by part of its row's text, since the row holds more than this team
        // name.
        idleUntil { screen(main) is MatchesByDateFragment && findText(root, "Riverside FC", exact = false) != null }
        assertNotNull(findText(root, "Riverside FC", exact = false))
    }

    @Test
    fun theScheduledListShowsEachSportWithMatchesToCome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCHES, null))
        idleUntil { screen(main) is ScheduleMatchesFragment && findText(root, "Basketball") != null }
        assertNotNull(findText(root, "Football"))
        // Tennis must be absent, because only sports with matches to come are listed.
        assertNull(findText(root, "Tennis"))
    }

    @Test
    fun aGuestWhoStarsASportIsOfferedToConnectAnAccount() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // id picks the sport and isLive selects its live leagues, as in the first test's path.
        val bundle = Bundle().apply { putInt("id", 1); putBoolean("isLive", true) }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.LEAGUES, bundle))
        idleUntil { screen(main) is ChampionshipFragment && findText(main.window.decorView, "Northern League") != null }
        main.findViewById<android.view.View>(R.id.fav).performClick()
        // The dialog is looked for among the fragment manager's fragments, not through
        // ShadowDialog, since it is added as a fragment.
        idleUntil { main.supportFragmentManager.fragments.any { it is SocialConnectDialog } }
        assertNotNull(main.supportFragmentManager.fragments.firstOrNull { it is SocialConnectDialog })
    }
}
