package org.dorvarel.shop

import android.view.View
import org.dorvarel.R
import org.dorvarel.bus.BetsUnlockedMessage
import org.dorvarel.model.remote.entity.bets.BetGroupModel
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private var unlocked = false

    @Subscribe
    fun onUnlocked(message: BetsUnlockedMessage) {
        unlocked = true
    }

    /**
     * A locked bet group of the arena starts the bet types unlock: its item (Remote Config's
     * unlockBetTypesItem, fetched at the start) goes to the store, which answers unpaid, so nothing unlocks.
     */
    @Test
    fun theArenaUnlockReachesTheStoreAndAnUnpaidOneUnlocksNothing() {
        val main = launchApp()
        val arena = LiveMatchBettingArenaFragment.setInstance(1001, 0)
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, arena).commitNow()
        idleUntil { arena.view?.let { findText(it, "3.10") } != null }
        EventBus.getDefault().register(this)

        arena.onLockedClickListener(BetGroupModel())
        idleUntil { arena.requireView().findViewById<View>(R.id.progressBar3)?.visibility == View.GONE }
        ShadowLooper.idleMainLooper()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(unlocked)
    }
}
