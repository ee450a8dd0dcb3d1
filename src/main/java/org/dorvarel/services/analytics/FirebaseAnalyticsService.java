/*
 * Wraps one FirebaseAnalytics instance, fetched once at construction, and logs events by name.
 */
package org.dorvarel.services.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends named events to Firebase Analytics.
 */
@Singleton
public class FirebaseAnalyticsService {

    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public FirebaseAnalyticsService(Context context) {
        // The instance comes from the injected Context, so every trackEvent reuses it.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void trackEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
    }
}
