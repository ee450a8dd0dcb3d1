package org.dorvarel.matches.details

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.matches.details.MatchDetailsTabFragment
import org.dorvarel.ui.fragment.matches.details.sections.BottomMatchArenaFragment
import org.dorvarel.ui.fragment.matches.details.sections.fansector.LiveMatchFanSectorFragment
import org.dorvarel.ui.notifications.NotificationsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MatchDetailsTest {
    @get:Rule
    val backend = StubBackend()

    /** Opens a match the way a match list does and waits for its score slide. */
    private fun openMatch(id: Int, isLive: Boolean, homeTeam: String): Pair<MainActivity, MatchDetailsTabFragment> {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", id); putBoolean("isLive", isLive) }))
        val details = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? MatchDetailsTabFragment }
        idleUntil { details()?.view?.let { findText(it, homeTeam) } != null }
        return main to details()!!
    }

    @Test
    fun aMatchOpensWithItsScoreAndArenaAndTheFansTabTakesALike() {
        val (_, details) = openMatch(1000, true, "Riverside FC")
        val bottom = { details.childFragmentManager.findFragmentById(R.id.bottom_container) }
        idleUntil { bottom() is BottomMatchArenaFragment }

        details.requireView().findViewById<View>(R.id.fans).performClick()
        val likes = { (bottom() as? LiveMatchFanSectorFragment)?.view?.findViewById<TextView>(R.id.likes)?.text?.toString() }
        idleUntil { likes() == "0" }
        bottom()!!.requireView().findViewById<View>(R.id.likesContainer).performClick()
        idleUntil { likes() == "1" }
        assertEquals("1", likes())
    }

    @Test
    fun aStartAlertIsSavedAndListedWithTheSubscriptions() {
        val (main, details) = openMatch(1002, false, "Iron Hawks")
        details.requireView().findViewById<View>(R.id.notifications).performClick()
        // The daily bonus may pop up too; the alerts are the dialog that offers the start.
        val alerts = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && findText(it.window!!.decorView, "The match starts") != null } }
        idleUntil { alerts() != null }
        val dialog = alerts()!!
        val root = dialog.window!!.decorView
        var row: View = findText(root, "The match starts")!!
        while (row.findViewById<CheckBox>(R.id.box) == null) row = row.parent as View
        row.findViewById<CheckBox>(R.id.box).performClick()
        findText(root, main.getString(R.string.ok))!!.performClick()

        idleUntil { !dialog.isShowing }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, NotificationsFragment.newInstance()).commitNow()
        val list = { main.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.view }
        idleUntil { list()?.let { findText(it, "Iron Hawks") } != null }
        assertNotNull(findText(list()!!, "Iron Hawks"))
    }
}
