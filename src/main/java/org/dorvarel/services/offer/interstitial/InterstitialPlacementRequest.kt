/*
 * Gates a placement-driven interstitial: the placement is mapped to its policy key and evaluated
 * at once, then posted as an OfferMessage only if allowed; skips are reported with their reason.
 */
package org.dorvarel.services.offer.interstitial

import android.content.Context
import android.util.Log

import kotlin.jvm.JvmStatic

import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.OfferMessage
import org.dorvarel.model.remote.entity.promo.PromoType
import org.dorvarel.services.offer.PromoParams
import org.dorvarel.services.offer.PromoService
import org.greenrobot.eventbus.EventBus

object InterstitialPlacementRequest {

    private const val TAG = "InterstitialPolicy"

    @JvmStatic
    fun request(context: Context?, placement: PromoService.PromoPlacement) {
        // Falls back to the application context; with neither, the request is dropped silently.
        val ctx = context ?: DorvaRelApp.getContext() ?: return
        // The placement must map to a key; a null mapping throws here.
        val key = PromoParams.getInterstitialPlacement(placement)!!
        val decision = InterstitialPolicyRuntime.evaluate(ctx, key, adLoaded = true)
        if (!decision.show) {
            InterstitialPolicyRuntime.reportSkip(key, decision.reason)
            Log.d(TAG, "placement $key blocked before offer: ${decision.reason}")
            return
        }
        EventBus.getDefault().post(OfferMessage(PromoType.INTERSTITIAL, placement))
    }
}
