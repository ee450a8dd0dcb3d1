/*
 * Tests the score screens by posting SCORE_MATCHES or SCORE_LEAGUES with a bundle holding a
 * leagueId or sportId, a timestamp in milliseconds and a ScoreFilter. The tests cover a picked
 * day's results, switching days through the date picker, and the list count after a search is
 * cancelled. The last test covers paging a day with more than 100 finished matches. It adds those
 * matches by reflection into the backend state's private map before the activity is built, so the
 * first request already sees them.
 */
package org.dorvarel.ui.fragment.score

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.dorvarel.utils.DateHelper
import java.util.Calendar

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
            // 2900 minutes is 174,000,000 ms, about 48 h 20 min back, which lands on match 1003's
            // day.
            putLong("timestamp", System.currentTimeMillis() - 2900 * 60_000L)
            putSerializable("filter", ScoreFilter.SELECT_DATE)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SCORE_MATCHES, bundle))
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is ScoreMatchesFragment &&
                findText(root, "Harbour Town") != null
        }
        assertNotNull(findText(root, "Harbour Town"))
        // The score text is spaced as "2 : 2" and matched as part of a row.
        assertNotNull(findText(root, "2 : 2", exact = false))
    }

    @Test
    fun theDateFilterLoadsThePickedDaysMatches() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // On the day the live match 1000 (Riverside FC - Harbour Town) started, 35 minutes ago,
        // it is the league's only match.
        val bundle = Bundle().apply {
            putInt("leagueId", 10)
            // Taking the start of the day 35 minutes ago keeps the right day just after midnight.
            // At 00:20 it yields the previous midnight, the day match 1000 started.
            putLong("timestamp", DateHelper.startOfDay(System.currentTimeMillis() - 35 * 60_000L))
            putSerializable("filter", ScoreFilter.TODAY)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SCORE_MATCHES, bundle))
        idleUntil { findText(root, "Harbour Town") != null }
        // The 2:2 match belongs to another day, so it must not appear on this one.
        assertNull(findText(root, "2 : 2", exact = false))

        // The filter button's menu hands its choice to the screen; "Select date" asks for a day.
        val screen = main.supportFragmentManager.findFragmentById(R.id.container_fcv) as ScoreMatchesFragment
        // Calls the screen's handler directly in place of tapping the filter menu.
        screen.filterSelected(ScoreFilter.SELECT_DATE)
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() - 2900 * 60_000L }
        // Calendar and updateDate both count months from zero, so the fields pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Confirming the picker makes the screen load the chosen day, where the 2:2 result then
        // appears.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { findText(root, "2 : 2", exact = false) != null }
        assertNotNull(findText(root, "2 : 2", exact = false))
    }

    /** Cancelling a league search brings the plain list back once, not twice. */
    @Test
    fun cancellingALeagueSearchShowsThePlainListOnce() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bundle = Bundle().apply {
            putInt("sportId", 1)
            putLong("timestamp", 0L)
            putSerializable("filter", ScoreFilter.LIVE)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SCORE_LEAGUES, bundle))
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is ScoreLeaguesFragment &&
                findText(main.window.decorView, "Northern League") != null
        }
        val view = main.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.listView)
        val plain = list.adapter!!.itemCount

        // "Zzz" matches no league, so the filtered list drops to zero rows.
        view.findViewById<EditText>(R.id.search).setText("Zzz")
        idleUntil { list.adapter!!.itemCount == 0 }
        view.findViewById<View>(R.id.cancel).performClick()
        // The wait uses >= so it also ends if the list overshoots. The looper is then idled to run
        // anything still queued. The equality check fails if the plain list was restored twice,
        // for example 2 × plain rows.
        idleUntil { list.adapter!!.itemCount >= plain }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(plain, list.adapter!!.itemCount)
    }

    /** A day with more finished matches than a page (100): scrolling to the end brings the rest. */
    @Test
    fun scrollingToTheEndLoadsTheNextPageOfTheDaysMatches() {
        // The stand-in's state offers no call that adds matches; its map is reached directly.
        val state = backend.server.state()
        // The map's generic types are erased at run time, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val matches = state.javaClass.getDeclaredField("matches").apply { isAccessible = true }.get(state) as MutableMap<Int, JsonObject>
        val finished = matches.getValue(1003)
        val nextDay = Calendar.getInstance().apply {
            // The match date is in seconds and is scaled to milliseconds for startOfDay. The
            // result is moved one day on and scaled back, giving nextDay as the following midnight
            // in seconds.
            timeInMillis = DateHelper.startOfDay(finished.get("date").asLong * 1000)
            add(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis / 1000
        // 110 more on the day of match 1003, the day's last one ending 7:5.
        synchronized(state) {
            for (i in 1..110) matches[5000 + i] = finished.deepCopy().apply {
                addProperty("id", 5000 + i)
                // Match 5000+i starts i minutes before the next midnight. So 5001 is the day's
                // last match and the only one scored 7:5, and 5110 starts 110 minutes earlier.
                addProperty("date", nextDay - 60L * i)
                addProperty("home_score", if (i == 1) 7 else 0)
                addProperty("away_score", if (i == 1) 5 else 0)
            }
        }
        // The activity is built only after the writes, so its first page already draws on all 111
        // matches of the day.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bundle = Bundle().apply {
            putInt("leagueId", 10)
            putLong("timestamp", finished.get("date").asLong * 1000)
            putSerializable("filter", ScoreFilter.SELECT_DATE)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SCORE_MATCHES, bundle))
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.container_fcv) is ScoreMatchesFragment &&
                findText(main.window.decorView, "Harbour Town") != null
        }
        val list = main.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.requireView().findViewById<RecyclerView>(R.id.listView)
        // The first page: the app asks for 100 from offset 0.
        assertEquals(100, list.adapter!!.itemCount)
        // The 7:5 match is not in the first 100 rows, so it only arrives with the next page.
        assertNull(findText(list, "7 : 5", exact = false))

        // Scrolling to the last row of the first page triggers the next request. That brings the
        // remaining 11 matches, for 100 + 11 = 111.
        list.smoothScrollToPosition(99)
        idleUntil { list.adapter!!.itemCount > 100 }
        assertEquals(111, list.adapter!!.itemCount)
        // Jumping to the last row lays out the 7:5 match so findText can reach it in the list.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { findText(list, "7 : 5", exact = false) != null }
        assertNotNull(findText(list, "7 : 5", exact = false))
    }
}
