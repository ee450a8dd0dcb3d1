/*
 * Checks that navigating to the mini games home starts MiniGameActivity, that it lists the five
 * games and that tapping one shows its fragment. The compose rule is empty because the activities
 * are started by hand. The main app starts through launchApp, and the mini games activity is built
 * with the intent the main activity asked Robolectric to start.
 */
package org.dorvarel.flashbet

import org.dorvarel.testing.settleUntil
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.games.MiniGameActivity
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.launchApp
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MiniGamesTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) =
        compose.settleUntil() { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theMiniGamesHomeListsTheGamesAndOpensOne() {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MINI_GAMES_HOME_ACTIVITY, null))
        // Robolectric does not start the activity; it records the intent, which is then used to
        // build MiniGameActivity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MiniGameActivity::class.java.name, intent.component?.className)

        val games = Robolectric.buildActivity(MiniGameActivity::class.java, intent).setup().get()
        waitFor(games.getString(R.string.mini_game_higher_lower))
        for (name in listOf(R.string.mini_game_dice, R.string.mini_game_war, R.string.mini_game_lucky_cells, R.string.mini_game_double)) {
            waitFor(games.getString(name))
        }
        compose.onAllNodesWithText(games.getString(R.string.mini_game_dice)).onLast().performClick()
        compose.waitForIdle()
        // The game opens as a fragment inside the activity's container, which is identified here
        // by its class name.
        assertEquals("DiceFragment", games.supportFragmentManager.findFragmentById(R.id.mini_games_container)!!.javaClass.simpleName)
        waitFor(games.getString(R.string.mini_game_dice))
    }
}
