/*
 * Opens the reward dialogs, by posting bus messages or showing them directly in MainActivity
 * against a stub backend. The tests then check their text, the share intent they start, the store
 * review request, and the missions dialog's start and claim calls. Compose dialogs are found
 * through semantics with waitFor, while view-based dialogs are found with dialogWith, which scans
 * Robolectric's shown dialogs. The review request is observed through the log tag the review
 * helper writes, and money and ticket checks read the stub server's user record.
 */
package org.dorvarel.feed

import android.content.Intent
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.DisplayAchievementDialogMessage
import org.dorvarel.bus.DisplayLevelDialogMessage
import org.dorvarel.bus.DisplayRewardRankDialog
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.privateleagues.CancelLeftoverCompositions
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.stepUntil
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.MissionsDialogFragment
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import org.dorvarel.ui.dialogs.adapter.MissionCompletedDialog
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RewardDialogsTest {
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    private fun post(message: Any) {
        // Posted on the UI thread, then idled so the dialog the message opens is in place before
        // the next lookup.
        compose.runOnUiThread { EventBus.getDefault().post(message) }
        compose.waitForIdle()
    }

    private fun waitFor(text: String) =
        compose.stepUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The shown view dialog that holds this text. */
    private fun dialogWith(text: String): Dialog? {
        var found: Dialog? = null
        // idleUntil reruns the lookup; among dialogs still showing, the last one whose window
        // holds the text wins, so the newest matching dialog is returned.
        idleUntil {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && findText(it.window!!.decorView, text) != null }
            found != null
        }
        return found
    }

    private fun user() = backend.server.state().user(1)

    @Test
    fun eventsShowTheAchievementLevelAndRankRewardDialogs() {
        post(DisplayAchievementDialogMessage(mapOf("title" to "Hot Streak", "description" to "Win 5 bets in a row",
            "icon" to "", "price" to "250", "id" to "7")))
        waitFor("Win 5 bets in a row")
        compose.onNodeWithText("250").assertExists()
        compose.onNodeWithText(text(R.string.achievement_share_other)).performClick()
        // Sharing starts an activity whose Intent.EXTRA_INTENT holds the share intent, as a
        // chooser does; the text of that intent must be the achievement message.
        compose.stepUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val share = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text(R.string.achievement_msg), share.getStringExtra(Intent.EXTRA_TEXT))
        // No review is requested for this achievement; the First bet test below does get one.
        assertTrue(reviewAsks().isEmpty())

        // Posted again to reach the dialog's other button.
        post(DisplayAchievementDialogMessage(mapOf("title" to "Hot Streak", "description" to "Win 5 bets in a row",
            "icon" to "", "price" to "250", "id" to "7")))
        waitFor("Win 5 bets in a row")
        compose.onNodeWithText(text(R.string.achievement_open_all)).performClick()
        // Betting is a category heading of the trophy room, which open all leads to.
        waitFor("Betting")

        post(DisplayLevelDialogMessage(mapOf("level" to "7")))
        // The level dialog is a view dialog, so it is found among the shown dialogs by its level 7
        // title.
        val level = dialogWith(text(R.string.level_title, 7))
        assertNotNull(level)
        assertNotNull(findText(level!!.window!!.decorView, "Video reward x2"))
        compose.runOnUiThread { level.dismiss() }

        post(DisplayRewardRankDialog(mapOf("place" to "2", "amount" to "1500", "title" to "Weekly top 3", "period" to "week")))
        waitFor("Weekly top 3")
        compose.onNodeWithText("1500").assertExists()
    }

    /** What InAppReviewHelper heard back from the store's review service. */
    private fun reviewAsks() = ShadowLog.getLogsForTag("InAppReview")

    @Test
    fun closingTheFirstBetAchievementAsksTheStoreForAReview() {
        post(DisplayAchievementDialogMessage(mapOf("title" to "First bet", "description" to "Place your first bet",
            "icon" to "", "price" to "50", "id" to "1")))
        waitFor("Place your first bet")
        compose.onNodeWithText(text(R.string.achievement_open_all)).performClick()
        // Closing the First bet achievement through open all sends a review request.
        compose.stepUntil { reviewAsks().isNotEmpty() }
        // Play's review library asks the Play Store, which this machine has not: no review is shown.
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, (reviewAsks().single().throwable as ReviewException).errorCode)
        waitFor("Betting")
    }

    @Test
    fun theRankingsRewardsListEachPeriodsTopPlaces() {
        post(NavigateMessage<Any>(NavigateMessage.Target.RANK_REWARDS, null))
        // The rank rewards dialog is found by its month label and must list place 3.
        val rewards = dialogWith(text(R.string.month))
        assertNotNull(findText(rewards!!.window!!.decorView, text(R.string.rank_reward_place, 3)))
    }

    @Test
    fun aMissionStartsAndCannotBeClaimedBeforeItsTasksAreDone() {
        fun show() = compose.runOnUiThread { MissionsDialogFragment.newInstance().show(compose.activity.supportFragmentManager, null) }
        // Clicks the dialog's ok button, then idles the main looper so the click's work runs
        // before the next check.
        fun ok(dialog: Dialog) { dialog.findViewById<android.view.View>(R.id.ok).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        show()
        // Before the mission starts, the missions dialog shows the Place 2 bets task and a start
        // label.
        var missions = dialogWith("Place 2 bets")!!
        assertNotNull(findText(missions.window!!.decorView, text(R.string.start)))
        ok(missions)
        // After ok starts the mission, the dialog shows 0 of 2 tasks done.
        missions = dialogWith(text(R.string.mission_task_progress, 0, 2))!!
        ok(missions)
        // Pressing ok again tries to claim, and a toast refuses it because no task is done.
        assertEquals(text(R.string.complete_all_tasks_to_claim), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStartedMissionWhoseTasksAreDoneIsClaimedAndPaysItsReward() {
        // The dialog keeps the mission it loads for 60 s and reloads it only after a start, so the
        // mission is started and its tasks done on the server before the dialog first asks for it.
        val start = URL(backend.server.url() + "api/missions/31/start").openConnection() as HttpURLConnection
        // Starts mission 31 directly on the stub server, authorised by player-1's token; a 200
        // response means it started.
        start.requestMethod = "POST"
        start.setRequestProperty("Auth", backend.server.state().tokenFor("player-1"))
        assertEquals(200, start.responseCode)
        val stats = user().getAsJsonObject("bet_stats")
        // Adds 2 bets and 1 win to the user's bet stats, which brings the task progress the dialog
        // shows to 2 of 2.
        stats.addProperty("all", stats["all"].asInt + 2)
        stats.addProperty("won", stats["won"].asInt + 1)
        // Balance and tickets are read before the claim so the reward can be checked as a
        // difference.
        val balance = user()["money_balance"].asLong
        val tickets = user()["tickets"].asInt

        compose.runOnUiThread { MissionsDialogFragment.newInstance().show(compose.activity.supportFragmentManager, null) }
        val missions = dialogWith(text(R.string.mission_task_progress, 2, 2))!!
        missions.findViewById<android.view.View>(R.id.ok).performClick()
        var done: MissionCompletedDialog? = null
        // Waits for a showing MissionCompletedDialog in particular, rather than any dialog.
        idleUntil { done = ShadowDialog.getShownDialogs().filterIsInstance<MissionCompletedDialog>().lastOrNull { it.isShowing }; done != null }
        assertNotNull(findText(done!!.window!!.decorView, "300"))
        assertEquals("2", done!!.findViewById<TextView>(R.id.tickets).text.toString())
        assertEquals(balance + 300, user()["money_balance"].asLong)
        // The claim pays 300 coins and 2 tickets on the server, the same amounts the completed
        // dialog shows.
        assertEquals(tickets + 2, user()["tickets"].asInt)
    }
}
