/*
 * Sets the two injected service fields of an OddsDialog. The providers given to the constructor or
 * create are each asked for one instance every time injectMembers runs, and each result is written
 * straight into the dialog's field by a static setter that can also be used alone.
 */
package org.dorvarel.ui.fragment.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.user.UserService;

public final class OddsDialog_MembersInjector implements MembersInjector<OddsDialog> {
  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public OddsDialog_MembersInjector(Provider<UserEventTrackingService> userEventTrackingServiceProvider, Provider<UserService> userServiceProvider) {  
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<OddsDialog> create(Provider<UserEventTrackingService> userEventTrackingServiceProvider, Provider<UserService> userServiceProvider) {  
      return new OddsDialog_MembersInjector(userEventTrackingServiceProvider, userServiceProvider);
  }

  /**
   * Each call fetches values from the providers again, so injecting the same dialog twice replaces
   * both fields.
   */
  @Override
  public void injectMembers(OddsDialog instance) {  
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserEventTrackingService(OddsDialog instance,
      UserEventTrackingService userEventTrackingService) {  
    instance.userEventTrackingService = userEventTrackingService;
  }

  public static void injectUserService(OddsDialog instance, UserService userService) {  
    instance.userService = userService;
  }
}
