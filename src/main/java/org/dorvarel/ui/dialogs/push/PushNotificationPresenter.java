package org.dorvarel.ui.dialogs.push;

import javax.inject.Inject;

import org.dorvarel.services.analytics.AnalyticsService;

/** Shown only through its nested AnalyticsDeps (AppComponent and its members injector). */
public class PushNotificationPresenter {

    /** Holds the analytics service, filled by AppComponent.inject(AnalyticsDeps). */
    public static class AnalyticsDeps {
        @Inject
        AnalyticsService analyticsService;
    }
}
