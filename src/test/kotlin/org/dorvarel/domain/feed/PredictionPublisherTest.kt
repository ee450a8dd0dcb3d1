/*
 * Checks PredictionPublisher's one-shot hand-off. arm stores a match and a note, and a later
 * onBetPlaced for that same match saves the note through the repository and hands an outcome to a
 * callback. The fake repository records every setComment call and returns a result the test can
 * set, while its other members throw if reached. Main is swapped for an unconfined test dispatcher
 * before the publisher is built and restored after each test, so assertions can run straight after
 * each bet.
 */
package org.dorvarel.domain.feed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class PredictionPublisherTest {

    private class FakePredictionRepository : PredictionRepository {
        /**
         * Each setComment call as match id and note, in call order; tests compare the whole list,
         * so an extra or repeated save fails them.
         */
        val comments = mutableListOf<Pair<Long, String?>>()
        /**
         * Defaults to success; a test swaps in a Failure to drive the PUBLISHED_WITHOUT_NOTE
         * outcome.
         */
        var commentResult: FeedResult<Unit> = FeedResult.Success(Unit)

        override suspend fun setComment(matchId: Long, comment: String?): FeedResult<Unit> {
            comments += matchId to comment
            return commentResult
        }

        /**
         * Nothing is a subtype of every type, so these overrides fit the interface and fail loudly
         * if the publisher ever calls them.
         */
        override suspend fun purchase(matchId: Long, predictorId: Long, expectedPrice: Long): Nothing = error("unused")
        override suspend fun updateSales(enabled: Boolean?, price: Long?): Nothing = error("unused")
        override suspend fun salesSummary(): Nothing = error("unused")
        override suspend fun claimEarnings(): Nothing = error("unused")
        override suspend fun myPredictions(offset: Int): Nothing = error("unused")
    }

    private val repository = FakePredictionRepository()
    private val outcomes = mutableListOf<PredictionPublishOutcome>()
    private lateinit var publisher: PredictionPublisher

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        publisher = PredictionPublisher(repository)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Returns what onBetPlaced returns, which these tests expect to be true only when the bet is
     * on the armed match, and appends any outcome to the shared list.
     */
    private fun bet(matchId: Long) = publisher.onBetPlaced(matchId) { outcomes += it }

    @Test
    fun `a bet ends the wait only for the armed match and only once`() {
        assertFalse(bet(1))

        publisher.arm(1, "note")
        assertFalse(bet(2))
        assertTrue(bet(1))
        // The first matching bet consumes the arming, so a repeat on match 1 is ignored.
        assertFalse(bet(1))

        assertEquals(listOf(1L to "note"), repository.comments)
        assertEquals(listOf(PredictionPublishOutcome.PUBLISHED), outcomes)
    }

    @Test
    fun `disarm and re-arm replace the pending match`() {
        publisher.arm(1, "a")
        publisher.disarm()
        assertFalse(bet(1))

        publisher.arm(1, "a")
        publisher.arm(2, "b")
        assertFalse(bet(1))
        assertTrue(bet(2))
        assertEquals(listOf(2L to "b"), repository.comments)
    }

    @Test
    fun `note is trimmed and capped, and a blank note publishes without saving`() {
        // Worked case: 2 spaces, MAX_NOTE_LENGTH + 5 x's, then 2 spaces. Trimming leaves MAX + 5
        // characters, and the cap cuts the saved note to MAX.
        publisher.arm(1, "  " + "x".repeat(PredictionPublisher.MAX_NOTE_LENGTH + 5) + "  ")
        assertTrue(bet(1))
        assertEquals("x".repeat(PredictionPublisher.MAX_NOTE_LENGTH), repository.comments.single().second)

        publisher.arm(2, "   ")
        assertTrue(bet(2))
        // Still one saved comment: a note that trims to empty skips setComment, yet the bet still
        // reports PUBLISHED.
        assertEquals(1, repository.comments.size)
        assertEquals(listOf(PredictionPublishOutcome.PUBLISHED, PredictionPublishOutcome.PUBLISHED), outcomes)
    }

    @Test
    fun `a failed note save reports PUBLISHED_WITHOUT_NOTE`() {
        repository.commentResult = FeedResult.Failure(FeedError.GENERIC)
        publisher.arm(1, "note")
        assertTrue(bet(1))
        assertEquals(listOf(PredictionPublishOutcome.PUBLISHED_WITHOUT_NOTE), outcomes)
    }
}
