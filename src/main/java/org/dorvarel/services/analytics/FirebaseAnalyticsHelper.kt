/*
 * Each function builds an event name and a Bundle and logs it, picking the analytics instance
 * through analytics(context). @JvmStatic lets Java call these functions on the class without
 * INSTANCE. Events of the Event enum go through addEvent; the rest have fixed names.
 */
package org.dorvarel.services.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement
import org.dorvarel.model.remote.entity.analytics.PurchaseType
import java.util.Locale

/**
 * Static Firebase Analytics events for callers that hold no service; a null context falls back
 * to the default app's analytics.
 */
object FirebaseAnalyticsHelper {

    /**
     * eventName is the string that gets logged; the constant's own name is never sent.
     */
    enum class Event(val eventName: String) {
        ONE_TIME_OFFER("one_time_offer"),
        CUSTOM_PROMO_SHOWN("custom_promo_shown"),
        CUSTOM_PROMO_CLICKED("custom_promo_clicked"),
    }

    @JvmStatic
    fun addEvent(context: Context?, event: Event, description: String?) {
        val params = Bundle()
        // A null description is still put under the key, with no value.
        params.putString("description", description)
        analytics(context).logEvent(event.eventName, params)
    }

    @JvmStatic
    fun addEvent(context: Context?, event: Event, params: Bundle?) {
        // The caller's params are passed as given, null included.
        analytics(context).logEvent(event.eventName, params)
    }

    @JvmStatic
    fun trackPurchase(placement: PurchasePlacement?, purchaseType: PurchaseType) {
        val params = Bundle()
        // A null placement is sent as a null string, while the purchase type is always present.
        // Unlike the other functions, this one takes no Context and uses the default app's
        // instance.
        params.putString("placement", placement?.name?.lowercase(Locale.US))
        params.putString("purchase_type", purchaseType.name.lowercase(Locale.US))
        Firebase.analytics.logEvent("purchase_completed", params)
    }

    @JvmStatic
    fun trackAnonymousLogin(context: Context?) {
        analytics(context).logEvent("anonymous_account_upgraded", Bundle())
    }

    @JvmStatic
    fun trackFirstBetPlaced(context: Context?) {
        analytics(context).logEvent("first_bet_placed", Bundle())
    }

    private fun analytics(context: Context?): FirebaseAnalytics =
        if (context != null) FirebaseAnalytics.getInstance(context) else Firebase.analytics
}
