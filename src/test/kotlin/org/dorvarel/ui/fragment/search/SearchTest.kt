package org.dorvarel.ui.fragment.search

import android.widget.EditText
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.team.TeamFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aSearchFindsATeamAndItsResultOpensTheTeamPage() {
        val main = launchApp()
        val root = main.window.decorView
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SEARCH, null))
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.container_fcv) is SearchFragment }
        main.findViewById<EditText>(R.id.search_field).setText("riv")
        idleUntil { findText(root, "Riverside FC") != null }
        clickItem(findText(root, "Riverside FC")!!)
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TeamFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TeamFragment)
    }
}
