/*
 * Compose tests of HomeFragment inside MainActivity, with the screen made tall enough to lay out
 * the whole list. The backend rule has order 0 so it applies before the compose rule (order 1)
 * launches the activity, and the first requests reach it. waitForText and the other waits go
 * through settleUntil. One test toggles an odd on the bet slip and opens private leagues. The
 * other checks the message shown when no reward video is available.
 */
package org.dorvarel.ui.fragment.home

import org.dorvarel.testing.settleUntil
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.dorvarel.R
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguesFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole home list to be laid out.
@Config(qualifiers = "w400dp-h3000dp")
class HomeScreenTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * fetchSemanticsNodes returns an empty list instead of failing when nothing matches, so it can
     * serve as a polling condition where onNodeWithText would throw.
     */
    private fun waitForText(text: String) =
        compose.settleUntil() { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The cast throws if container_fcv holds any other fragment at that moment.
     */
    private fun home() = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as HomeFragment

    @Test
    fun theHomeShowsTheServersMatchesPutsATappedOddOnTheSlipAndOpensAGameMode() {
        // The live match (1000) and a scheduled one (1001) from the stand-in server's seed.
        waitForText("Riverside FC")
        waitForText("Sierra United")

        // The same odd is tapped twice. The first tap must add bet 50001 to the appender and the
        // second must remove it. waitForIdle lets each tap finish before it is checked.
        compose.onNodeWithText("1.65").performClick()
        compose.waitForIdle()
        assertTrue(home().betListAppender.isSelectedBetAlready(50001))
        compose.onNodeWithText("1.65").performClick()
        compose.waitForIdle()
        assertFalse(home().betListAppender.isSelectedBetAlready(50001))

        // performScrollTo brings the entry into the visible bounds so that the click lands on it.
        compose.onNodeWithText(compose.activity.getString(R.string.home_private_leagues)).performScrollTo().performClick()
        compose.settleUntil() {
            compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) is PrivateLeaguesFragment
        }
    }

    @Test
    fun theVideoRewardSaysSoWhenNoVideoCanBeShown() {
        // This main screen opened before the user's profile had loaded (no splash), so the ads
        // were not started and hold no video.
        val label = compose.activity.getString(R.string.home_video_reward)
        waitForText(label)
        compose.onNodeWithText(label).performClick()
        val message = compose.activity.getString(R.string.video_not_available)
        // The message is looked up in the window's view tree with findText rather than through
        // compose semantics.
        compose.settleUntil() {
            findText(compose.activity.window.decorView, message) != null
        }
    }

}
