package org.dorvarel.offers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.OfferMessage
import org.dorvarel.model.remote.entity.analytics.TrackEventType
import org.dorvarel.services.offer.PromoService.PromoPlacement
import org.dorvarel.services.offer.interstitial.InterstitialPlacementRequest
import org.dorvarel.services.offer.interstitial.InterstitialPolicyGate
import org.dorvarel.services.offer.interstitial.InterstitialPolicyRuntime
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.dialogs.NoEnergyInfoDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The interstitial policy the server sends decides whether a place in the app asks for an interstitial. */
@RunWith(RobolectricTestRunner::class)
class InterstitialPolicyTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private val app get() = ApplicationProvider.getApplicationContext<DorvaRelApp>()
    private val asked = mutableListOf<PromoPlacement?>()
    private val askedKeys = mutableListOf<String>()

    @Subscribe
    fun onOffer(message: OfferMessage) {
        asked += message.placement
        message.placementKey?.let { askedKeys += it }
    }

    @Before
    fun listen() {
        EventBus.getDefault().register(this)
    }

    /**
     * Fetches the user's policy from the server until it is the one of this group: the app's own
     * fetch at its start, made before the test pointed it at the server, may still be on its way
     * and answer a fetch that joins it.
     */
    private fun fetchPolicy(group: String) {
        repeat(3) {
            if (InterstitialPolicyRuntime.describeCachedPolicy(app).contains("group=$group")) return
            app.interstitialPolicyClient.refresh(true)
            runCatching { idleUntil { InterstitialPolicyRuntime.describeCachedPolicy(app).contains("group=$group") } }
        }
        assertTrue(InterstitialPolicyRuntime.describeCachedPolicy(app).contains("group=$group"))
    }

    @Test
    fun aShownInterstitialHoldsOffTheNextUntilTheGapHasPassed() {
        fetchPolicy("control")
        InterstitialPlacementRequest.request(app, PromoPlacement.BET_CLOSED)
        assertEquals(listOf(PromoPlacement.BET_CLOSED), asked)

        InterstitialPolicyRuntime.onAppodealShown(InterstitialPolicyGate.BET_WON)
        InterstitialPlacementRequest.request(app, PromoPlacement.BET_CLOSED)
        InterstitialPlacementRequest.request(app, PromoPlacement.DAILY_BONUS)
        assertEquals(1, asked.size)
    }

    @Test
    fun aPolicyWithInterstitialsOffOrAPlacementOffAsksForNone() {
        val policy = JsonParser.parseString("{\"policyId\":\"p2\",\"group\":\"off\",\"interstitialsEnabled\":true," +
            "\"placements\":{\"interstitial_betwon_dialog\":{\"enabled\":false}," +
            "\"interstitial_dailybonus_close_dialog\":{\"enabled\":true}}}").asJsonObject
        backend.server.state().user(1).add("interstitial_policy", policy)
        fetchPolicy("off")
        InterstitialPlacementRequest.request(app, PromoPlacement.BET_CLOSED)
        assertEquals(0, asked.size)
        InterstitialPlacementRequest.request(app, PromoPlacement.DAILY_BONUS)
        assertEquals(listOf(PromoPlacement.DAILY_BONUS), asked)

        policy.addProperty("interstitialsEnabled", false)
        policy.addProperty("group", "disabled")
        fetchPolicy("disabled")
        InterstitialPlacementRequest.request(app, PromoPlacement.DAILY_BONUS)
        assertEquals(1, asked.size)
    }

    @Test
    fun aTrackedEventWhosePlacementThePolicyEnablesShowsAnInterstitialAndTheGapHoldsOffTheNext() {
        backend.server.state().user(1).add("interstitial_policy", JsonParser.parseString(
            "{\"policyId\":\"p3\",\"group\":\"events\",\"interstitialsEnabled\":true,\"global\":{\"minGapSeconds\":120}," +
                "\"placements\":{\"NoEnergyDialogShown\":{\"enabled\":true},\"OpenMatchArena\":{\"enabled\":false}}}"))
        val main = launchApp()
        fetchPolicy("events")
        // The ads start a moment after the main screen, and the interstitial loads with them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idleUntil { main.adsInitializer.isInitialized }

        // The refill dialog tracks NoEnergyDialogShown: after the trigger's delay the policy lets
        // the interstitial show, and the shown interstitial starts the policy's gap.
        NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, System.currentTimeMillis() + 60_000).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idleUntil { InterstitialPolicyRuntime.evaluate(app, "NoEnergyDialogShown", true).reason == InterstitialPolicyGate.MIN_GAP }
        assertEquals(listOf("NoEnergyDialogShown"), askedKeys)
        assertEquals(InterstitialPolicyGate.MIN_GAP, InterstitialPolicyRuntime.evaluate(app, "NoEnergyDialogShown", true).reason)

        // Inside the gap the same event asks for none, and a placement the policy turns off asks
        // for none even after the policy is fetched again.
        val again = NoEnergyInfoDialog(main, NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, System.currentTimeMillis() + 60_000)
        again.show()
        again.analyticsService.sendTrackEvent(TrackEventType.OPEN_MATCH_ARENA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(listOf("NoEnergyDialogShown"), askedKeys)
    }
}
