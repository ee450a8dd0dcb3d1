/*
 * Starts the app from its launcher with nobody signed in, and checks what the main screen shows
 * and how it routes. The first test waits for the balance text and compares it with the new
 * guest's money_balance, formatted through FormatHelper. It then posts a NavigateMessage and
 * expects the matching fragment in the main container. The second test opens the drawer without
 * animation, waits for the VIP tips entry, and taps it as a row of the ExpandableListView. It
 * expects the tips screen to open.
 */
package org.dorvarel.ui

import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.testing.tapRow
import org.dorvarel.ui.fragment.tips.TipsFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguesFragment
import org.dorvarel.utils.FormatHelper
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = StubBackend(uid = null)

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theLauncherReachesTheMainScreenWithTheGuestsBalanceAndRoutesNavigateMessages() {
        // The device id is fixed before launch, so the app starts with a known ANDROID_ID.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val main = launchApp()
        val available = main.findViewById<TextView>(R.id.available)
        // Empty text means the balance has not arrived yet; after 15 s the wait fails the test.
        idleUntil { available.text.isNotEmpty() }
        // The seed holds users 1 to 3; the guest session the app makes is the next one.
        val guest = backend.server.state().user(4)
        // Both sides go through the same formatter, so the check holds whatever money format it
        // uses.
        assertEquals(FormatHelper.getTextFormattedMoney(guest.get("money_balance").asLong), available.text.toString())

        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.PRIVATE_LEAGUES, null))
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.container_fcv) is PrivateLeaguesFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is PrivateLeaguesFragment)
    }

    /** The drawer of a plain start lists VIP tips (Remote Config's tips_enabled); the entry opens the tips screen. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theDrawerListsVipTipsAndTheEntryOpensTheTipsScreen() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val main = launchApp()
        // Opened without animation, so the drawer is open at once and needs no animation frames to
        // run.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(main.findViewById<View>(R.id.drawer_container), false)
        val drawer = main.findViewById<ExpandableListView>(R.id.drawer_list)
        // Frames let the list lay out its rows; tapRow only searches rows that are already child
        // views.
        idleFramesUntil { findText(drawer, main.getString(R.string.vip_tips)) != null }
        tapRow(drawer, main.getString(R.string.vip_tips))
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TipsFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TipsFragment)
    }
}
