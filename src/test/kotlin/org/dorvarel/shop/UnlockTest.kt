package org.dorvarel.shop

import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.dorvarel.R
import org.dorvarel.bus.BetsUnlockedMessage
import org.dorvarel.model.remote.entity.bets.BetGroupModel
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.matches.details.sections.LiveMatchBettingArenaFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
     * A locked bet group of the arena starts the bet types unlock: an item the shop doesn't know is an
     * error; a known one goes to the store, which answers unpaid, so nothing unlocks.
     */
    @Test
    fun theArenaUnlockReachesTheStoreAndAnUnpaidOneUnlocksNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val arena = LiveMatchBettingArenaFragment.setInstance(1001, 0)
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fcv, arena).commitNow()
        idleUntil { arena.view?.let { findText(it, "3.10") } != null }
        EventBus.getDefault().register(this)

        arena.onLockedClickListener(BetGroupModel())
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("unlockBetTypesItem" to "unlock_bet_types"))
        arena.onLockedClickListener(BetGroupModel())
        idleUntil { arena.requireView().findViewById<View>(R.id.progressBar3)?.visibility == View.GONE }
        ShadowLooper.idleMainLooper()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(unlocked)
    }
}
