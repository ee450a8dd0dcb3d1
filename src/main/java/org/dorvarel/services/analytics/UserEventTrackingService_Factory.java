/*
 * Dagger factory for UserEventTrackingService. get() takes a UserService from the provider and
 * builds a new service with it on every call, without caching. create() only wraps a provider in a
 * new factory.
 */
package org.dorvarel.services.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class UserEventTrackingService_Factory implements Factory<UserEventTrackingService> {
  private final Provider<UserService> userServiceProvider;

  public UserEventTrackingService_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserEventTrackingService get() {
    return new UserEventTrackingService(userServiceProvider.get());
  }

  public static UserEventTrackingService_Factory create(Provider<UserService> userServiceProvider) {
    return new UserEventTrackingService_Factory(userServiceProvider);
  }
}
