/*
 * Checks DefaultBetListAppender, which keeps the bet slip. Each test starts from an emptied slip,
 * and the stored slip is read back through SharedPrefs to see what the appender saved. Bets are
 * built from a bare bet model with an id and odds of 1.5, and a match parsed by Gson from just its
 * id. Only the ids matter to the rules checked: one bet per match, and a second tap on the same
 * bet removes it.
 */
package org.dorvarel.services.betlist

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.utils.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BetListAppenderTest {
    private val appender = DefaultBetListAppender(ApplicationProvider.getApplicationContext())

    @Before
    fun emptySlip() = appender.clearBets()

    private fun bet(grabbedBetId: Long, matchId: Int): BetModel {
        val bet = MatchDetailsBetDataModel().apply {
            this.grabbedBetId = grabbedBetId
            grabbedCoeficient = 1.5
        }
        // Gson fills only the id; every other field of the match keeps its default.
        val match = Gson().fromJson("{\"id\":$matchId}", MatchDetailsDataModel::class.java)
        return BetModel(bet, match, null)
    }

    /** A tap on an odds button, as the betting screens handle it. */
    private fun tap(bet: BetModel) {
        if (appender.isSelectedBetAlready(bet.grabbedBetId)) appender.removeBet(bet.grabbedBetId)
        else appender.addBetToList(bet)
    }

    private fun slipIds() =
        SharedPrefs.getBetslip<BetModel>(ApplicationProvider.getApplicationContext()).map { it.grabbedBetId }

    @Test
    fun addsABet() {
        // addBetToList returns the ids of the bets it pushed out; a first bet on match 7 pushes
        // out none.
        assertEquals(emptyList<Long>(), appender.addBetToList(bet(101, 7)))
        assertEquals(listOf(101L), slipIds())
        assertTrue(appender.isMatchBettedAlready(7))
    }

    @Test
    fun aBetOfTheSameMatchReplacesTheEarlierOne() {
        appender.addBetToList(bet(101, 7))
        appender.addBetToList(bet(201, 8))
        // A new bet on match 7 pushes out bet 101 and is appended last, so the slip 101, 201
        // becomes 201, 102.
        assertEquals(listOf(101L), appender.addBetToList(bet(102, 7)))
        assertEquals(listOf(201L, 102L), slipIds())
    }

    @Test
    fun theSameBetAgainRemovesIt() {
        tap(bet(101, 7))
        tap(bet(101, 7))
        assertTrue(appender.isEmpty)
        assertFalse(appender.isSelectedBetAlready(101))
    }
}
