package org.dorvarel.feed

import android.app.Dialog
import android.os.Looper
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
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
        compose.runOnUiThread { EventBus.getDefault().post(message) }
        compose.waitForIdle()
    }

    private fun waitFor(text: String) =
        compose.stepUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The shown view dialog that holds this text. */
    private fun dialogWith(text: String): Dialog? {
        var found: Dialog? = null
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
        compose.onNodeWithText(text(R.string.achievement_open_all)).performClick()
        waitFor("Betting")

        post(DisplayLevelDialogMessage(mapOf("level" to "7")))
        val level = dialogWith(text(R.string.level_title, 7))
        assertNotNull(level)
        assertNotNull(findText(level!!.window!!.decorView, "Video reward x2"))
        compose.runOnUiThread { level.dismiss() }

        post(DisplayRewardRankDialog(mapOf("place" to "2", "amount" to "1500", "title" to "Weekly top 3", "period" to "week")))
        waitFor("Weekly top 3")
        compose.onNodeWithText("1500").assertExists()
    }

    @Test
    fun theRankingsRewardsListEachPeriodsTopPlaces() {
        post(NavigateMessage<Any>(NavigateMessage.Target.RANK_REWARDS, null))
        val rewards = dialogWith(text(R.string.month))
        assertNotNull(findText(rewards!!.window!!.decorView, text(R.string.rank_reward_place, 3)))
    }

    @Test
    fun aMissionStartsAndCannotBeClaimedBeforeItsTasksAreDone() {
        fun show() = compose.runOnUiThread { MissionsDialogFragment.newInstance().show(compose.activity.supportFragmentManager, null) }
        fun ok(dialog: Dialog) { dialog.findViewById<android.view.View>(R.id.ok).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        show()
        var missions = dialogWith("Place 2 bets")!!
        assertNotNull(findText(missions.window!!.decorView, text(R.string.start)))
        ok(missions)
        missions = dialogWith(text(R.string.mission_task_progress, 0, 2))!!
        ok(missions)
        assertEquals(text(R.string.complete_all_tasks_to_claim), ShadowToast.getTextOfLatestToast())
    }
}
