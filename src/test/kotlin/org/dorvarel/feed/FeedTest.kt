/*
 * Drives the feed, channel and trophy screens of MainActivity end to end under Robolectric against
 * a stub backend, checking both what Compose shows and the balance the stub server keeps. Rule
 * order runs the leftover-composition cleanup and starts the stub server before the activity
 * launches. Each test navigates by posting a NavigateMessage on the bus and waits for text to
 * appear before clicking. Money checks read the stub's user record directly.
 */
package org.dorvarel.feed

import org.dorvarel.testing.settleUntil
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.ui.MainActivity
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FeedTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * Waits until at least one node has exactly this text; callers then pick among several matches
     * themselves.
     */
    private fun waitFor(text: String) =
        compose.settleUntil() { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String, scroll: Boolean = true) {
        waitFor(text)
        // When a post and its confirm dialog share a label, as the unlock price does, the tests
        // rely on the last match being the dialog's button.
        val node = compose.onAllNodesWithText(text).onLast()
        if (scroll) node.performScrollTo()
        node.performClick()
        compose.waitForIdle()
    }

    /** A button of an open dialog, which has no list to scroll. */
    private fun confirm(text: String) = click(text, scroll = false)

    private fun open(target: NavigateMessage.Target) {
        compose.runOnUiThread { EventBus.getDefault().post(NavigateMessage(target, null)) }
        // Idling after the post lets the navigation finish before the next lookup.
        compose.waitForIdle()
    }

    /**
     * The stub server's user record: tests read the balance from it, and one test writes a lower
     * balance to it before the feed opens.
     */
    private fun user() = backend.server.state().user(1)

    private fun snackbar(message: String) {
        // Searches the window's view tree rather than the Compose semantics nodes.
        compose.settleUntil() { findText(compose.activity.window.decorView, message) != null }
    }

    @Test
    fun theFeedShowsPostsLikesUnlocksAndChannels() {
        open(NavigateMessage.Target.FEED)
        waitFor("Home side looks sharp tonight, backing the over.")
        compose.onNodeWithText(text(R.string.feed_level_up, 7)).assertExists()

        // Like a post: its count grows.
        click("♡ 1")
        // A like turns the outline heart ♡ with count 1 into a filled ♥ with count 2.
        waitFor("♥ 2")

        // A premium post: its text comes once it is paid for.
        click(text(R.string.feed_unlock, "300"))
        compose.onNodeWithText(text(R.string.feed_unlock_post_title)).assertExists()
        // This label is the same as the post's button; clicked without scrolling, the last match
        // is the dialog's button.
        confirm(text(R.string.feed_unlock, "300"))
        waitFor("Our premium pick: away team to score first.")
        // The stub balance after the 300 unlock price is charged.
        assertEquals(4950L, user().get("money_balance").asLong)

        // Channels: open one, read its posts and subscribe.
        click(text(R.string.feed_channels), scroll = false)
        click("Tennis Corner")
        waitFor("Rain delay expected in the afternoon session.")
        click(text(R.string.feed_subscribe))
        waitFor(text(R.string.feed_subscribed))
    }

    @Test
    fun anUnlockInTheFeedShowsTheNewBalanceInTheDrawer() {
        val available = compose.activity.findViewById<TextView>(R.id.available)
        val balanceBefore = user().get("money_balance").asLong
        // Waits for the drawer to show the starting balance first, so the later check sees a
        // change caused by the unlock and not the first load.
        compose.settleUntil() { available.text.toString() == FormatHelper.getTextFormattedMoney(balanceBefore) }
        open(NavigateMessage.Target.FEED)
        click(text(R.string.feed_unlock, "300"))
        confirm(text(R.string.feed_unlock, "300"))
        // Worked case: a starting balance B must read as B - 300 once the unlock completes, in the
        // same money format the drawer uses.
        val expected = FormatHelper.getTextFormattedMoney(balanceBefore - 300)
        compose.settleUntil() { available.text.toString() == expected }
        assertEquals(expected, available.text.toString())
    }

    @Test
    fun anUnlockTheBalanceCannotPayLeavesThePostLocked() {
        // 100 is below the 300 price, so the unlock must be refused.
        user().addProperty("money_balance", 100)
        open(NavigateMessage.Target.FEED)
        click(text(R.string.feed_unlock, "300"))
        confirm(text(R.string.feed_unlock, "300"))
        snackbar(text(R.string.feed_error_not_enough))
        // The refused unlock charges nothing and the premium text stays hidden.
        assertEquals(100L, user().get("money_balance").asLong)
        assertTrue(compose.onAllNodesWithText("Our premium pick: away team to score first.").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theTrophyRoomShowsTheUsersCupsByCategory() {
        open(NavigateMessage.Target.ACHIEVEMENTS)
        waitFor("Betting")
        compose.onNodeWithText("Social").assertExists()
        compose.onNodeWithText("Hot Streak").assertExists()
        // onNodeWithText would fail if the name matched more than one node, so this only checks
        // that at least one exists.
        assertNotNull(compose.onAllNodesWithText("Crowd Pleaser").fetchSemanticsNodes().firstOrNull())
    }
}
