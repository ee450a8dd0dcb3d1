/*
 * Sets a MessagingAdapter's userService field from a provider. create and the constructor only
 * store the provider. Each injectMembers call asks the provider for a UserService, and the static
 * injectUserService does the field write, so it can also be called directly with a known service.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class MessagingAdapter_MembersInjector implements MembersInjector<MessagingAdapter> {
  private final Provider<UserService> userServiceProvider;

  public MessagingAdapter_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MessagingAdapter> create(
      Provider<UserService> userServiceProvider) {
    return new MessagingAdapter_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(MessagingAdapter instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(MessagingAdapter instance, UserService userService) {
    instance.userService = userService;
  }
}
