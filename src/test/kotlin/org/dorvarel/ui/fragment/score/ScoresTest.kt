package org.dorvarel.ui.fragment.score

import android.os.Bundle
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoresTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aLeaguesFinishedMatchShowsItsScoreOnThePickedDay() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Match 1003 of the seed finished 2:2 about two days ago.
        val bundle = Bundle().apply {
            putInt("leagueId", 10)
            putLong("timestamp", System.currentTimeMillis() - 2900 * 60_000L)
            putSerializable("filter", ScoreFilter.SELECT_DATE)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SCORE_MATCHES, bundle))
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is ScoreMatchesFragment &&
                findText(root, "Harbour Town") != null
        }
        assertNotNull(findText(root, "Harbour Town"))
        assertNotNull(findText(root, "2 : 2", exact = false))
    }
}
