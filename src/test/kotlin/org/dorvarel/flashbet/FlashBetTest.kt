/*
 * Drives the Flash bet game through its Compose screens in MainActivity against a stubbed backend,
 * then checks the money and session records that the stub server keeps for user 1. Each test
 * starts a game through startGame, which posts a navigation message and clicks through to the
 * first question. The helpers wait for text before acting and move the Compose test clock by hand,
 * so timed steps such as the team reveal and the running match go on. The rules run in order:
 * leftover compositions are handled outermost, the stub backend is up before the activity
 * launches, and the activity is innermost.
 */
package org.dorvarel.flashbet

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.stepUntil
import org.dorvarel.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FlashBetTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * Blocks until at least one node carries the text, so no step acts on a screen that has not
     * yet composed it.
     */
    private fun waitFor(text: String) =
        compose.stepUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        // When several nodes carry the text, the last one is clicked; waiting for idle afterwards
        // lets the click's effects settle before the next step.
        compose.onAllNodesWithText(text).onLast().performClick()
        compose.waitForIdle()
    }

    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    /** Opens Flash bet, picks the first category and starts a game; returns when its first question shows. */
    private fun startGame() {
        // The post runs on the UI thread because the navigation it triggers changes the activity's
        // screens.
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FLASH_BET, null)) }
        click(text(R.string.flash_bet_play))
        waitFor("Cup Finals")
        click("Classic Derbies")
        click(text(R.string.flash_bet_start))
        waitFor(text(R.string.flash_bet_revealing_teams))
        // Moves the test clock past the team reveal so that the first question can appear.
        compose.mainClock.advanceTimeBy(2000)
        waitFor("Who scores first?")
    }

    /** Picks the answer and sends it with Next, then lets the match run on to the next question. */
    private fun answer(answer: String, runOnMs: Long) {
        click(answer)
        // The Next button shows its label in upper case, so the string is matched that way.
        click(text(R.string.flash_bet_next).uppercase())
        waitFor(text(R.string.flash_bet_match_in_progress))
        compose.mainClock.advanceTimeBy(runOnMs)
    }

    @Test
    fun aGameIsPlayedThroughItsQuestionsAndShowsInTheHistory() {
        startGame()
        assertEquals(5150L, balance())

        answer("Northbridge United", 11_000)
        waitFor("Goals in the second half?")
        answer("Under 2.5", 8_000)
        waitFor("Final result?")
        answer("Home win", 5_000)

        // All three right: 100 × 1.8 × 1.5 × 1.9 comes back.
        waitFor(text(R.string.flash_bet_result_won))
        waitFor(text(R.string.flash_bet_return_amount, 513))
        // 5150 + 513 = 5663: the return is credited to the balance the game started from.
        assertEquals(5663L, balance())

        // Play again goes back to the categories; Flash bet's home lists the game. Twenty more such
        // games make the history longer than a page, and the stats still count all 21.
        click(text(R.string.flash_bet_play_again))
        val sessions = backend.server.state().user(1).getAsJsonArray("flashbet_sessions")
        // Adds twenty copies of the finished session straight into the stub state, each with its
        // own id fb-copy-0 to fb-copy-19, so the home screen has 21 games to list.
        repeat(20) { sessions.add(sessions[0].asJsonObject.deepCopy().apply { addProperty("id", "fb-copy-$it") }) }
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FLASH_BET, null)) }
        // The home sums the returns of all 21 games: 21 × 513 = 10773.
        waitFor((21 * 513).toString())
        // The count of 21 appears in exactly two nodes on the screen.
        assertEquals(2, compose.onAllNodesWithText("21").fetchSemanticsNodes().size)
        click("Northbridge United – Eastport City")
        waitFor(text(R.string.flash_bet_details_title))
        waitFor(text(R.string.flash_bet_bet_and_return, 100, 513))
    }

    @Test
    fun anAnswerAfterTheSessionExpiredIsRefused() {
        startGame()
        // An expiry of 0 puts the session's end in the past before the first answer is sent.
        backend.server.state().user(1).getAsJsonArray("flashbet_sessions")[0].asJsonObject.addProperty("expires_at", 0)

        click("Northbridge United")
        click(text(R.string.flash_bet_next).uppercase())
        waitFor(text(R.string.flash_bet_session_expired))
        assertEquals("Expired", backend.server.state().user(1).getAsJsonArray("flashbet_sessions")[0].asJsonObject.get("result").asString)
    }

    @Test
    fun leavingAGameAsksFirstAndGivesItUp() {
        startGame()
        compose.onAllNodesWithContentDescription("back").onFirst().performClick()
        click(text(R.string.flash_bet_stay))
        waitFor("Who scores first?")
        // Staying keeps the session open, and its result on the server is still null.
        assertEquals(true, backend.server.state().user(1).getAsJsonArray("flashbet_sessions")[0].asJsonObject.get("result").isJsonNull)

        compose.onAllNodesWithContentDescription("back").onFirst().performClick()
        click(text(R.string.flash_bet_leave))
        waitFor("Cup Finals")
        assertEquals("Lost", backend.server.state().user(1).getAsJsonArray("flashbet_sessions")[0].asJsonObject.get("result").asString)
    }
}
