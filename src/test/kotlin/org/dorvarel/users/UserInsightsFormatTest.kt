/*
 * Checks the insight formatting helpers with an application context from Robolectric. insightTitle
 * and insightBody word a card of a known code from its params and otherwise fall back to the
 * card's own title and body, while visibleStreak decides whether the server's streak or the
 * visible form's run is shown.
 */
package org.dorvarel.users

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.model.remote.entity.user.insights.UserInsightCard
import org.dorvarel.model.remote.entity.user.insights.UserInsightParams
import org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak
import org.dorvarel.ui.fragment.user.compose.insights.insightBody
import org.dorvarel.ui.fragment.user.compose.insights.insightTitle
import org.dorvarel.ui.fragment.user.compose.insights.visibleStreak
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInsightsFormatTest {
    /**
     * The helpers take a Context, which Robolectric supplies without a device.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A card of a known code is worded from its params; a code the app doesn't know keeps the server's text. */
    @Test
    fun insightCardsAreWordedFromTheirCode() {
        // The title and body are set to "t" and "b", so the asserts show that wording from the
        // params replaces them.
        val team = UserInsightCard(title = "t", body = "b", code = "TEAM_BIAS_NEGATIVE",
            params = UserInsightParams(team = "Arsenal", matches = 4, bets = 5, winRate = 20.0, overallWinRate = 53.6))
        assertEquals("Arsenal is not paying you", insightTitle(context, team))
        // winRate 20.0 prints as +20.0% and overallWinRate 53.6 as +53.6%, so the sign and one
        // decimal place are part of the format.
        assertEquals("You've backed Arsenal in 4 matches (5 bets). Win rate +20.0% vs your +53.6% overall.",
            insightBody(context, team))
        // With no params and a code the app doesn't know, both texts come back unchanged.
        val unknown = UserInsightCard(title = "Late bets", body = "Mostly after 21:00", code = "LATE_HOURS")
        assertEquals("Late bets", insightTitle(context, unknown))
        assertEquals("Mostly after 21:00", insightBody(context, unknown))
    }

    /** The server's longer streak counts only while the whole visible form is that run. */
    @Test
    fun streakExtendsOnlyAnUnbrokenVisibleRun() {
        // W then w is taken as a single unbroken run of W, so the server's longer count of 5 is
        // kept.
        assertEquals(UserInsightsStreak("W", 5), visibleStreak(listOf("W", "w"), UserInsightsStreak("W", 5)))
        // W then L breaks the run after one entry, so only 1 is shown even though the server
        // reports 5.
        assertEquals(UserInsightsStreak("W", 1), visibleStreak(listOf("W", "L"), UserInsightsStreak("W", 5)))
        // The form opens with L while the server's streak is W, so the server's count is dropped
        // and L 2 is shown.
        assertEquals(UserInsightsStreak("L", 2), visibleStreak(listOf("L", "x", "W"), UserInsightsStreak("W", 2)))
    }
}
