/*
 * Drives the match quiz dialog end to end under Robolectric against the StubBackend rule:
 * answering, staking and saving a participation, failing to load and surviving a recreate, and
 * opening from a match's detail screen. Every test finds the dialog by its "QuizDialog" fragment
 * tag rather than holding a reference. Loads and view updates arrive on the main looper, so each
 * step polls with idleUntil before it touches a view.
 */
package org.dorvarel.matches.details

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.bets.challenge.ParticipationHistoryFragment
import org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    @get:Rule
    val backend = StubBackend()

    @Test
    fun anAnsweredQuizIsStakedSavedAndReopensInProgress() {
        val main = launchApp()
        // Looked up again on each call, because the dialog's screens change as questions are
        // answered; it is null while no dialog window is shown.
        val quiz = { (main.supportFragmentManager.findFragmentByTag("QuizDialog") as? DialogFragment)?.dialog?.window?.decorView }
        // Waits for the question text before tapping, then idles 300 ms so the dialog can move on
        // before the next lookup.
        fun answer(question: String, option: String) {
            idleUntil { quiz()?.let { findText(it, question) } != null }
            clickItem(findText(quiz()!!, option)!!)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }

        ScoreSlide.showQuizDialog(main, 1, 0, main.supportFragmentManager)
        answer("Match. Match result", "X")
        answer("Match. Total goals 2.5", "Over")
        // The result screen offers the tiers the balance covers; silver stakes 500.
        idleUntil { quiz()?.let { findText(it, "500") } != null }
        clickItem(findText(quiz()!!, "500")!!)
        // The stake button sends the participation with the tier picked above.
        quiz()!!.findViewById<View>(R.id.makeBetCl).performClick()

        // The server's user object is read live, so the has check below turns true once the stake
        // request has reached the server.
        val user = backend.server.state().user(1)
        idleUntil { user.has("quiz_participations") }
        val participation = user.getAsJsonArray("quiz_participations")[0].asJsonObject
        assertEquals(2L, participation.getAsJsonObject("tier").get("id").asLong)
        assertEquals(listOf("X", "Over"), participation.getAsJsonArray("bets").map { it.asJsonObject.get("bet_name").asString })
        // The balance falls by exactly the stake: 5250 minus 500 leaves 4750, which the available
        // view shows grouped as "4,750".
        assertEquals(5250L - 500L, user.get("money_balance").asLong)
        idleUntil { main.findViewById<TextView>(R.id.available).text == "4,750" }
        // The dialog opens again on the saved participation.
        idleUntil { quiz()?.let { findText(it, "Quiz in progress") } != null }

        // The participation history, which nothing in the app opens, lists it and opens it again.
        (main.supportFragmentManager.findFragmentByTag("QuizDialog") as DialogFragment).dismissNow()
        // Placed by hand in the main container; commitNow makes its view exist before requireView
        // is called.
        val history = ParticipationHistoryFragment.newInstance()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, history).commitNow()
        idleUntil { findText(history.requireView(), "Sierra United - Costa Athletic") != null }
        assertNotNull(findText(history.requireView(), "Pending"))
        // Tapping the row reopens the quiz dialog on the saved participation.
        clickItem(findText(history.requireView(), "Sierra United - Costa Athletic")!!)
        idleUntil { quiz()?.let { findText(it, "Quiz in progress") } != null }
    }

    @Test
    fun aQuizThatCannotLoadStillClosesAndOutlivesARotation() {
        // Built through an activity controller rather than launchApp so the test can recreate the
        // activity; every lookup below goes through controller.get() because recreate swaps the
        // activity instance.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val quiz = { controller.get().supportFragmentManager.findFragmentByTag("QuizDialog") as? DialogFragment }
        // Null until the close button exists and has a click listener, so each wait also proves
        // the button is wired after the failed load.
        val close = { quiz()?.view?.findViewById<View>(R.id.closeBtn)?.takeIf { it.hasOnClickListeners() } }
        // With the server stopped the quiz cannot load.
        backend.server.stop()
        ScoreSlide.showQuizDialog(controller.get(), 1, 0, controller.get().supportFragmentManager)
        idleUntil { close() != null }
        // After the recreate the restored dialog must wire its close button again.
        controller.recreate()
        idleUntil { close() != null }
        close()!!.performClick()
        // quiz() becomes null once the dismissal removes the fragment.
        idleUntil { quiz() == null }
    }

    @Test
    fun aMatchWhoseQuizIsOpenOffersItsQuiz() {
        val main = launchApp()
        // Navigates through the default EventBus the same way a navigation message does, to match
        // 1001 marked not live.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", 1001); putBoolean("isLive", false) }))
        val button = { main.supportFragmentManager.findFragmentById(R.id.container_fcv)?.view?.findViewById<View>(R.id.quiz_challenge_btn) }
        // The button takes taps once the server says the quiz is open.
        idleUntil { button()?.let { it.isShown && it.hasOnClickListeners() } == true }
        button()!!.performClick()
        // Searches all shown dialogs instead of the tag, counting only one that is showing the
        // first question's text.
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && findText(it.window!!.decorView, "Match. Match result") != null } }
    }
}
