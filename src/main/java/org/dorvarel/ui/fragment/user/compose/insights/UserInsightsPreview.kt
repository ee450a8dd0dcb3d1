/*
 * Builds fixed UserInsightsModel samples for previews and screenshots of the Insights screen; each
 * call constructs new objects and nothing is cached. sample() returns typical(), which fills the
 * counts, headline, recent form, api streak, insight cards, odds bands, markets, leagues and
 * teams. withOutliers() copies typical() and replaces only the headline, the outlier and the form,
 * so its cards and tables match typical() exactly. It calls typical() a second time just to reach
 * the headline it copies. empty() passes only a status and a single count argument, so every other
 * field of the model keeps its constructor default.
 */
package org.dorvarel.ui.fragment.user.compose.insights

import org.dorvarel.model.remote.entity.user.insights.UserInsightCard
import org.dorvarel.model.remote.entity.user.insights.UserInsightsBandRow
import org.dorvarel.model.remote.entity.user.insights.UserInsightsCounts
import org.dorvarel.model.remote.entity.user.insights.UserInsightsHeadline
import org.dorvarel.model.remote.entity.user.insights.UserInsightsLeagueRow
import org.dorvarel.model.remote.entity.user.insights.UserInsightsMarketRow
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.model.remote.entity.user.insights.UserInsightsOutlier
import org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak
import org.dorvarel.model.remote.entity.user.insights.UserInsightsTeamRow

/** Sample fixtures for previews and screenshots of the user Insights screen. */
internal object UserInsightsPreview {

    /**
     * In typical(), the counts agree: 183 won + 159 lost = 342 settled, and 11 more give a total
     * of 353. settledWinPercent(183, 159) is 54. Its form opens W, L, so visibleStreak yields W 1
     * rather than the api's W 2. In withOutliers(), the form opens L, L, W while the api streak is
     * still W 2, so the kinds differ and L 2 is shown. The outlier amount 1.53E9 formats as
     * "1.53B".
     */
    const val ENABLED: Boolean = false

    /** The sample to show. */
    fun sample(): UserInsightsModel = typical()

    /** Typical account with mixed recent form. */
    fun typical(): UserInsightsModel =
        UserInsightsModel(
            status = "ready",
            counts = UserInsightsCounts(342, 11, won = 183, lost = 159, allTickets = 353),
            headline = UserInsightsHeadline(-0.1, 2.4, 53.6, 51.7, 1.24E6, 2.12),
            form = listOf("W", "L", "W", "W", "L", "W", "L", "L", "W", "W", "L", "W", "W"),
            streak = UserInsightsStreak("W", 2),
            insights = listOf(
                card(
                    "leak", "13 bets at odds 20+",
                    "Zero wins. −142,760 BC. Every long shot you have taken has settled as a loss.",
                ),
                card(
                    "leak", "Your odds jump after a loss",
                    "After a loss your average odds go from 3.30 to 5.26 — a 59% jump — and your win rate over those bets drops from 59.6% to 46.5%.",
                ),
                card("strength", "Handicap 1 is your strongest market", "8 bets, 62.5% win rate."),
                card(
                    "leak", "Arsenal is not paying you",
                    "You've backed Arsenal in 4 matches (5 bets). Win rate 20% vs your 53.6% overall.",
                ),
                card(
                    "info", "You bet mostly late",
                    "61% of your bets are placed between 21:00 and 01:00. Win rate there is 52.1% — in line with your average.",
                ),
                card(
                    "strength", "Favourites suit you",
                    "In the 1.01–1.50 band you win 79.4% of 68 bets, slightly ahead of the 77.9% those odds implied.",
                ),
            ),
            bands = listOf(
                UserInsightsBandRow("1.01–1.50", 68, 79.4, 77.9, 3.1),
                UserInsightsBandRow("1.51–2.00", 96, 61.5, 58.8, 4.6),
                UserInsightsBandRow("2.01–3.00", 84, 41.7, 40.2, -1.8),
                UserInsightsBandRow("3.01–6.00", 62, 22.6, 24.1, -9.4),
                UserInsightsBandRow("6.00+", 32, 6.3, 9.2, -31.7),
            ),
            markets = listOf(
                UserInsightsMarketRow("Match result", bets = 128, win = 55.5, odds = 2.05, roi = 1.9),
                UserInsightsMarketRow("Under 2.5", bets = 61, win = 57.4, odds = 1.86, roi = 4.2),
                UserInsightsMarketRow("Handicap 1", bets = 8, win = 62.5, odds = 2.30, roi = 18.6),
                UserInsightsMarketRow("Both teams to score", bets = 44, win = 50.0, odds = 1.92, roi = -2.7),
                UserInsightsMarketRow("Over", bets = 27, win = 44.4, odds = 2.10, roi = -8.1),
                UserInsightsMarketRow("Correct score", bets = 9, win = 11.1, odds = 8.40, roi = -22.4),
            ),
            leagues = listOf(
                UserInsightsLeagueRow("Premier League", 74, 55.4, 2.2, false),
                UserInsightsLeagueRow("FC 24. 4x4. England Championship", 58, 48.3, -6.1, true),
                UserInsightsLeagueRow("La Liga", 46, 58.7, 5.4, false),
                UserInsightsLeagueRow("FIFA 23. 5x5. Superleague", 39, 51.3, -1.2, true),
                UserInsightsLeagueRow("Serie A", 24, 50.0, -3.8, false),
            ),
            teams = listOf(
                UserInsightsTeamRow("Real Madrid", 18, 22, 63.6, 9.8),
                UserInsightsTeamRow("Manchester City", 14, 17, 58.8, 4.1),
                UserInsightsTeamRow("Liverpool", 11, 13, 46.2, -5.6),
                UserInsightsTeamRow("Arsenal", 4, 5, 20.0, -41.2),
                UserInsightsTeamRow("Juventus", 9, 9, 55.6, 1.4),
            ),
        )

    /** [typical] with excluded outliers, a different headline and a loss-heavy form. */
    fun withOutliers(): UserInsightsModel =
        typical().copy(
            headline = typical().headline?.copy(-17.31, -9.2, 49.2, 47.8, 2.32E6, 3.1),
            outlier = UserInsightsOutlier(8, 1.53E9, 21.11),
            form = listOf("L", "L", "W", "L", "W", "L", "L", "W", "L", "L", "W", "L", "W"),
        )

    /** Empty state: no bets yet. */
    fun empty(): UserInsightsModel =
        UserInsightsModel(
            status = "empty",
            counts = UserInsightsCounts(0),
        )

    /**
     * Builds a sample card from only a severity, a title and a body, so code and params keep
     * UserInsightCard's own defaults. The severities used above are "leak", "strength" and "info".
     * insightTitle and insightBody use the stored title and body only when the card's code is not
     * one of the codes they list. So these sample texts appear as written only if the default code
     * falls outside that list. Otherwise the screen shows the localized string for that code, with
     * arguments taken from the default params.
     */
    private fun card(severity: String, title: String, body: String): UserInsightCard =
        UserInsightCard(severity = severity, title = title, body = body)
}
