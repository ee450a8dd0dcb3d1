package org.dorvarel.offers

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.OfferMessage
import org.dorvarel.services.offer.PromoService.PromoPlacement
import org.dorvarel.services.offer.interstitial.InterstitialPlacementRequest
import org.dorvarel.services.offer.interstitial.InterstitialPolicyGate
import org.dorvarel.services.offer.interstitial.InterstitialPolicyRuntime
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interstitial policy the server sends decides whether a place in the app asks for an interstitial. */
@RunWith(RobolectricTestRunner::class)
class InterstitialPolicyTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private val app get() = ApplicationProvider.getApplicationContext<DorvaRelApp>()
    private val asked = mutableListOf<PromoPlacement?>()

    @Subscribe
    fun onOffer(message: OfferMessage) {
        asked += message.placement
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
            idleUntil { InterstitialPolicyRuntime.describeCachedPolicy(app).contains("group=$group") }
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
}
