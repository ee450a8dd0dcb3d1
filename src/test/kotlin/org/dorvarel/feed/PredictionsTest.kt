/*
 * Runs prediction flows in MainActivity against a stub backend: buying a prediction from the feed,
 * setting a price and claiming sales on the predictions tab, the composer dialog saving a note
 * once its bet lands, a note the server refuses, and a post report. The touch-mode rule sits
 * between the stub backend and the activity rule, so touch mode is set before the activity
 * launches. Each action is followed by frames(), which steps the Compose clock and the main looper
 * together. The composer checks build a PredictionPublisher and drive the view models directly.
 */
package org.dorvarel.feed

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.domain.feed.PredictionPublishOutcome
import org.dorvarel.domain.feed.PredictionPublisher
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.stepUntil
import org.dorvarel.testing.findText
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.bets.sheet.prediction.PredictionComposerDialog
import org.dorvarel.ui.fragment.bets.sheet.prediction.PredictionComposerViewModel
import org.dorvarel.ui.fragment.feed.FeedFragment
import org.dorvarel.ui.fragment.feed.FeedTab
import org.dorvarel.ui.fragment.feed.FeedViewModel
import org.dorvarel.ui.fragment.feed.MyPredictionsViewModel
import org.dorvarel.ui.fragment.feed.compose.formatBetcoins
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Predictions and reports. The app runs in touch mode, as after a user's first tap: out of it, a
 * dialog window that gains focus moves Compose focus to its first text field. A text field's
 * blinking cursor never lets Compose idle while the test clock advances on its own, so these tests
 * drive the clock (and the looper's) by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PredictionsTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val touchMode = object : ExternalResource() {
        // Touch mode is switched on here, before the compose rule starts the activity.
        override fun before() = InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @get:Rule(order = 3)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    private fun waitFor(text: String) = compose.stepUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Twenty rounds of one Compose frame plus 16 ms of main-looper time, about 320 ms, so
     * animations and posted work advance in step.
     */
    private fun frames() = repeat(20) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun click(text: String, scroll: Boolean = true) {
        waitFor(text)
        val node = compose.onAllNodesWithText(text).onLast()
        if (scroll) node.performScrollTo()
        node.performClick()
        frames()
    }

    /** Types into a dialog's text field. */
    private fun type(placeholder: String, value: String) {
        waitFor(placeholder)
        // SetText replaces the field's content in one step, without key events; the node found by
        // its placeholder must carry that action.
        compose.onNodeWithText(placeholder).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(value)) }
        frames()
    }

    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    private fun openFeed(): FeedFragment {
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FEED, null)) }
        waitFor("Home side looks sharp tonight, backing the over.")
        // single() fails the test unless exactly one FeedFragment is attached.
        return compose.activity.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().single()
    }

    /**
     * The tab bar offers no predictions tab; its view model's own entry point selects it. With
     * [refresh], the tab's pull-to-refresh action reloads what it loaded when the feed opened.
     */
    private fun showPredictions(feed: FeedFragment, refresh: Boolean = false) = compose.runOnUiThread {
        // ViewModelProvider on the same fragment returns the view models the fragment already
        // holds, so these calls steer the live screen.
        ViewModelProvider(feed)[FeedViewModel::class.java].selectTab(FeedTab.PREDICTIONS)
        if (refresh) ViewModelProvider(feed)[MyPredictionsViewModel::class.java].refresh()
    }

    @Test
    fun aBoughtPredictionOpensAndMyPredictionsSellAndPayOut() {
        val feed = openFeed()
        click(text(R.string.feed_unlock, "150"))
        // The second click is made without scrolling and lands on the last node with this label,
        // the confirm button of the unlock dialog.
        click(text(R.string.feed_unlock, "150"), scroll = false)
        waitFor("Value on the hosts: their keeper is back.")
        // 5100 is the stub balance after the 150 price is charged.
        assertEquals(5100L, balance())

        showPredictions(feed)
        waitFor(text(R.string.feed_predictions_unclaimed, "140"))
        compose.onNodeWithText("Goals on both ends: both defences are thin.").assertExists()
        // Choosing the 500 price shows a per-sale earning of 350, which is 70% of the price; in
        // the composer test a price of 1000 likewise gives 700.
        click("500")
        waitFor(text(R.string.feed_predictions_per_sale, "350"))
        click(text(R.string.feed_predictions_claim))
        // Claiming pays the 140 shown as unclaimed: 5100 + 140 = 5240.
        compose.stepUntil { balance() == 5240L }
        // The claim button goes away once the earnings are paid.
        compose.stepUntil { compose.onAllNodesWithText(text(R.string.feed_predictions_claim)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theComposerTurnsSalesOnAndTheNoteLandsWithTheBetOnItsMatch() {
        val feed = openFeed()
        // The publisher and composer are built by hand over the feed's repository, and the dialog
        // is hosted in a ComposeView laid over the activity, so the test holds the same publisher
        // the composer arms.
        val publisher = PredictionPublisher(feed.predictionRepository)
        val composer = PredictionComposerViewModel(feed.predictionRepository, publisher)
        var betsAsked = 0
        compose.runOnUiThread {
            compose.activity.addContentView(ComposeView(compose.activity).apply {
                setContent {
                    val state by composer.state.collectAsState()
                    // Counts placeBet emissions; LaunchedEffect(Unit) starts the collection once
                    // and keeps it running for as long as the dialog is composed.
                    LaunchedEffect(Unit) { composer.placeBet.collect { betsAsked++ } }
                    // The 250 passed here shows up in the confirm label clicked below.
                    PredictionComposerDialog(state, 250, composer::onPriceSelected, composer::onNoteChanged,
                        composer::confirm, composer::retry, composer::dismiss)
                }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Opens the composer for match 1002, the match whose bet the note waits for.
            composer.open(1002)
        }
        frames()
        click(formatBetcoins(1000), scroll = false)
        waitFor(text(R.string.feed_predictions_earning, "700"))
        type(text(R.string.prediction_composer_note_hint), "Hosts win at home.")
        click(text(R.string.prediction_composer_confirm, "250").uppercase(), scroll = false)
        // Confirm only asks for a bet through placeBet; no bet is placed here, so its landing is
        // simulated next.
        compose.stepUntil { betsAsked == 1 }

        // The bet lands: the note waits for its own match only.
        var outcome: PredictionPublishOutcome? = null
        compose.runOnUiThread {
            // A bet on 1001, which is not the armed match, returns false and leaves the note
            // pending.
            assertFalse(publisher.onBetPlaced(1001) { outcome = it })
            publisher.onBetPlaced(1002) { outcome = it }
        }
        compose.stepUntil { outcome != null }
        assertEquals(PredictionPublishOutcome.PUBLISHED, outcome)
        // The refresh reloads the tab so the newly saved note shows.
        showPredictions(feed, refresh = true)
        waitFor("Hosts win at home.")
        // 700 per sale matches the 1000 price picked in the composer.
        compose.onNodeWithText(text(R.string.feed_predictions_per_sale, "700")).assertExists()
    }

    @Test
    fun aNoteTheServerRefusesStillLetsTheBetPublishWithoutIt() {
        val feed = openFeed()
        val publisher = PredictionPublisher(feed.predictionRepository)
        // 9999 is a match the stub server does not know, so saving the note fails while the bet
        // still publishes.
        publisher.arm(9999, "On a match the server does not know.")
        var outcome: PredictionPublishOutcome? = null
        compose.runOnUiThread { publisher.onBetPlaced(9999) { outcome = it } }
        compose.stepUntil { outcome != null }
        assertEquals(PredictionPublishOutcome.PUBLISHED_WITHOUT_NOTE, outcome)
    }

    @Test
    fun aReportOfAPostGoesOutWithItsReason() {
        openFeed()
        click(text(R.string.feed_report))
        type(text(R.string.feed_report_placeholder), "Spam")
        click(text(R.string.feed_report_submit), scroll = false)
        // The confirmation is looked up in the window's view tree, not in the Compose semantics
        // tree.
        compose.stepUntil { findText(compose.activity.window.decorView, text(R.string.feed_report_sent)) != null }
    }
}
