package org.dorvarel.ui.fragment.tips

import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.SubscriptionDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    @Test
    fun aNonSubscriberIsOfferedTheSubscriptionFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.VIP_TIPS, null))
        idleUntil { (ShadowDialog.getLatestDialog() as? SubscriptionDialog)?.isShowing == true }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fcv) is TipsFragment)
        assertTrue(ShadowDialog.getLatestDialog() is SubscriptionDialog)
    }
}
