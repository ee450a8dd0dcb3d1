/*
 * Collects the app's analytics sends behind one injected singleton. sendTrackEvent posts a
 * TrackEventModel, marked as Android, through PostTrackEventInteractor. It then hands the same
 * event type to InterstitialEventTrigger. The two purchase methods build a Bundle and pass it to
 * FirebaseAnalyticsService under fixed event and parameter names.
 */
package org.dorvarel.services.analytics;

import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.rest.analytics.PostTrackEventInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.analytics.PurchaseType;
import org.dorvarel.model.remote.entity.analytics.TrackEventModel;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.analytics.TrackRequestOsType;
import org.dorvarel.services.offer.interstitial.InterstitialEventTrigger;

/**
 * Game events go to the backend's tracking endpoint; purchase events, which the backend has no
 * endpoint for, go to Firebase Analytics.
 */
@Singleton
public class AnalyticsService {

    /**
     * These are the event and parameter names as Firebase receives them; both purchase events
     * share the product id key.
     */
    private static final String PURCHASE_EVENT = "purchase";
    private static final String PURCHASE_CANCELED_EVENT = "purchase_canceled";
    private static final String PRODUCT_ID = "product_id";
    private static final String PLACEMENT = "placement";
    private static final String PURCHASE_TYPE = "purchase_type";

    private final PostTrackEventInteractor postTrackEventInteractor;
    private final FirebaseAnalyticsService firebaseAnalyticsService;

    @Inject
    public AnalyticsService(PostTrackEventInteractor postTrackEventInteractor,
                            FirebaseAnalyticsService firebaseAnalyticsService) {
        this.postTrackEventInteractor = postTrackEventInteractor;
        this.firebaseAnalyticsService = firebaseAnalyticsService;
    }

    /**
     * The reply is not awaited: nobody listens for it. Every tracked event may also be the
     * placement of an interstitial that the server's policy enables.
     */
    public void sendTrackEvent(TrackEventType eventType) {
        // The two trailing nulls leave the rest of the model unset.
        postTrackEventInteractor.load(null, new TrackEventModel(eventType, TrackRequestOsType.ANDROID, null, null));
        // The interstitial trigger is told right after the post is started, whatever the post's
        // outcome.
        InterstitialEventTrigger.onAnalyticsEvent(eventType);
    }

    public void sendPurchaseEvent(String productId, PurchasePlacement placement, PurchaseType purchaseType) {
        Bundle params = new Bundle();
        params.putString(PRODUCT_ID, productId);
        // Enum names are lower-cased with Locale.US, so the value sent is the same in every device
        // language, including one whose case rules change the letter i.
        params.putString(PLACEMENT, placement.name().toLowerCase(Locale.US));
        params.putString(PURCHASE_TYPE, purchaseType.name().toLowerCase(Locale.US));
        firebaseAnalyticsService.trackEvent(PURCHASE_EVENT, params);
    }

    public void sendPurchaseCanceled(String productId) {
        Bundle params = new Bundle();
        params.putString(PRODUCT_ID, productId);
        firebaseAnalyticsService.trackEvent(PURCHASE_CANCELED_EVENT, params);
    }
}
