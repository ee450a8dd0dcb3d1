/*
 * Drives a brand-new guest through the first-bet tour on the stub backend. A cleared device makes
 * the splash open the intro, and closing the intro opens the main screen in tour mode. For each
 * screen the test reaches, it waits for both the expected fragment and the matching hint in the
 * latest popup. It then checks that wasShown recorded the step. The run ends with a placed bet
 * that the server stores with is_tour and a tutorial_completed flag on the guest's record. The
 * second test posts a step with nothing on screen to point at and expects the tour to end at once.
 */
package org.dorvarel.tour

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.TourMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.BetPlacedDialog
import org.dorvarel.ui.dialogs.TourCompletedDialogFragment
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.ui.fragment.bets.BetsPage
import org.dorvarel.ui.fragment.bets.betslip.BetslipFragment
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.matches.ChampionshipFragment
import org.dorvarel.ui.fragment.matches.LiveMatchesFragment
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.splash.SplashActivity
import org.dorvarel.ui.tour.IntroActivity
import org.dorvarel.ui.tour.Tour
import org.dorvarel.ui.views.BetView
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The tall screen keeps the lists, odds and slip controls laid out as child views, because
 * findText and tapRow only search views that exist and are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FirstBetTourTest {
    /**
     * A null uid makes the rule sign out, so no user is signed in until the app makes its own
     * guest session; that guest is user 4 on the server.
     */
    @get:Rule
    val backend = StubBackend(uid = null)

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The tour's hint on screen (the bubble is the latest popup), or null. */
    private fun hint(text: String): TextView? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.let { findText(it.contentView, text) }

    /** The new user's first start: the splash opens the intro, and closing it the main screen. */
    private fun startAsNewUser(): MainActivity {
        // The shared rule marks the tour done on this device; here it is the device's first start.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        // The id is stored before the splash is built, so anything the app reads from ANDROID_ID
        // while starting already sees it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-tour")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Frames rather than plain idling, so a delayed post from the splash also runs; the wait
        // ends as soon as the splash has started its next activity.
        idleFramesUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val introIntent = shadowOf(splash).nextStartedActivity
        // With the prefs cleared, the splash must pick the intro and not the main screen that
        // launchApp reaches; this asserts that branch.
        assertEquals(IntroActivity::class.java.name, introIntent.component!!.className)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, introIntent).setup().get()
        // Closing the intro starts MainActivity, and its intent is handed on unchanged; isTour
        // must be true before any tour step is checked.
        intro.findViewById<View>(R.id.intro_close).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        assertTrue(main.isTour)
        return main
    }

    /**
     * Waits with frames until the guest's record has a tutorial_completed field at all, then reads
     * it; a false or null value gives false, and after 15 s the wait fails the test.
     */
    private fun tourCompletedOnServer(): Boolean {
        val guest = backend.server.state().user(4)
        idleFramesUntil { guest.has("tutorial_completed") }
        return guest.get("tutorial_completed")?.asBoolean == true
    }

    @Test
    fun aNewGuestGetsTheIntroAndThenTheTourUpToItsFirstBet() {
        val main = startAsNewUser()
        val root = main.window.decorView
        // A lambda, so the container's current fragment is read again after every navigation.
        val screen = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) }

        // isLive true opens the live matches list, which the tour's first hint belongs to.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCHES, Bundle().apply { putBoolean("isLive", true) }))
        idleFramesUntil { screen() is LiveMatchesFragment && hint(main.getString(R.string.tour_matches_sport_title)) != null }
        assertTrue(main.wasShown(Tour.LIVE_MATCHES_SPORT_SELECT))

        // clickItem taps the nearest ancestor of the text that has a click listener, or the text
        // itself if none has one.
        clickItem(findText(root, "Football")!!)
        idleFramesUntil { screen() is ChampionshipFragment && hint(main.getString(R.string.tour_matches_league_title)) != null }
        assertTrue(main.wasShown(Tour.LIVE_MATCHES_LEAGUE_SELECT))

        // The league's live match opens; its arena's first odd goes on the slip, then the slip opens.
        clickItem(findText(root, "Northern League")!!)
        // Waits for the match row and for the league list to be gone, so the click below does not
        // land on a row of the old screen.
        idleFramesUntil { findText(root, "Riverside FC", exact = false) != null && screen() !is ChampionshipFragment }
        clickItem(findText(root, "Riverside FC", exact = false)!!)
        idleFramesUntil { hint(main.getString(R.string.tour_matches_bet_match_title)) != null }
        assertTrue(main.wasShown(Tour.LIVE_MATCHES_BET))
        // The odd is found by its shown value inside the details fragment only, and its parent
        // must be a BetView; the result stays null until that view and its odds exist.
        val odd = { (screen() as? MatchDetailsTabFragment)?.view?.let { findText(it, "1.65") }?.parent as? BetView }
        idleFramesUntil { odd() != null }
        clickItem(odd()!!)
        // The bet appearing in the stored slip shows the tap took effect before the slip is
        // opened.
        idleFramesUntil { SharedPrefs.getBetslip<BetModel>(context).isNotEmpty() }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BETS, Bundle().apply { putSerializable("page", BetsPage.BETSLIP) }))
        // The slip sits in BetsFragment's child container, not in the activity's own container.
        val slip = { (screen() as? BetsFragment)?.childFragmentManager?.findFragmentById(R.id.betsPageContainer) as? BetslipFragment }
        idleFramesUntil { slip() != null && hint(main.getString(R.string.tour_place_bet_title)) != null }
        assertTrue(main.wasShown(Tour.PLACE_BET_BUTTON))

        // As the hint says: the stake is set and the bet placed.
        slip()!!.requireView().findViewById<EditText>(R.id.amount).setText("100")
        // The stake is set first, so the click places a bet of 100.
        slip()!!.requireView().findViewById<View>(R.id.placeBetButton).performClick()
        // The bet-placed dialog is dismissed as a user would, and only then is the tour-completed
        // dialog waited for.
        idleFramesUntil { ShadowDialog.getLatestDialog() is BetPlacedDialog }
        ShadowDialog.getLatestDialog().dismiss()
        idleFramesUntil { main.supportFragmentManager.fragments.any { it is TourCompletedDialogFragment } }
        assertTrue(tourCompletedOnServer())
        // The bet was placed as the tour's.
        val guest = backend.server.state().user(4)
        // Queries the stub server directly with the guest's token in the Auth header; the first
        // entry of betlists is taken as the newest.
        val betlists = URL(backend.server.url() + "api/users/me/betlists").openConnection() as HttpURLConnection
        betlists.setRequestProperty("Auth", backend.server.state().tokenFor(guest.get("uid").asString))
        val newest = JsonParser.parseString(betlists.inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("response").getAsJsonArray("betlists")[0].asJsonObject
        assertTrue(newest.get("is_tour").asBoolean)
        // Tour mode has ended in the activity, while the completion dialog is still among its
        // fragments.
        assertFalse(main.isTour)
        assertTrue(main.supportFragmentManager.fragments.any { it is TourCompletedDialogFragment })
    }

    @Test
    fun aStepWithNothingToPointAtEndsTheTour() {
        // The step is posted straight onto the bus with no sport list on screen. Tour mode must
        // then be off and completion reported to the server, and the step must not count as shown.
        val main = startAsNewUser()
        EventBus.getDefault().post(TourMessage.Builder(Tour.LIVE_MATCHES_SPORT_SELECT).setTitle("title").build())
        assertFalse(main.isTour)
        assertTrue(tourCompletedOnServer())
        assertFalse(main.wasShown(Tour.LIVE_MATCHES_SPORT_SELECT))
    }
}
