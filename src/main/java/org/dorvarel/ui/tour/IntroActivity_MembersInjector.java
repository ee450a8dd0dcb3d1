/*
 * Fills the tracking service field of an IntroActivity. injectMembers asks the Provider for an
 * instance and passes it to the static setter, which writes the package-visible field directly.
 */
package org.dorvarel.ui.tour;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.analytics.UserEventTrackingService;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  public IntroActivity_MembersInjector(
      Provider<UserEventTrackingService> userEventTrackingServiceProvider) {
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<UserEventTrackingService> userEventTrackingServiceProvider) {
    return new IntroActivity_MembersInjector(userEventTrackingServiceProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The Provider is asked on every injection, so whether activities share one service depends on
    // how that Provider is scoped.
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
  }

  public static void injectUserEventTrackingService(IntroActivity instance,
      UserEventTrackingService userEventTrackingService) {
    instance.userEventTrackingService = userEventTrackingService;
  }
}
