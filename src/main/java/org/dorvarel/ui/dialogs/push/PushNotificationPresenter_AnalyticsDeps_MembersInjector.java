/*
 * Fills the analytics service field of a PushNotificationPresenter.AnalyticsDeps object with a
 * value taken from a provider. injectMembers asks the provider for a value on each call and passes
 * it to the static setter, which other code can also call directly with a service it already
 * holds.
 */
package org.dorvarel.ui.dialogs.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.analytics.AnalyticsService;

public final class PushNotificationPresenter_AnalyticsDeps_MembersInjector
    implements MembersInjector<PushNotificationPresenter.AnalyticsDeps> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PushNotificationPresenter_AnalyticsDeps_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PushNotificationPresenter.AnalyticsDeps> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PushNotificationPresenter_AnalyticsDeps_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PushNotificationPresenter.AnalyticsDeps instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Assigns the field directly, so that field must not be private, and no null check is made on
   * either argument.
   */
  public static void injectAnalyticsService(
      PushNotificationPresenter.AnalyticsDeps instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
