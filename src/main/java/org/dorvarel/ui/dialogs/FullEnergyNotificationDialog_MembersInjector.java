/*
 * Sets the userService field of a FullEnergyNotificationDialog from a Dagger provider.
 * injectMembers resolves the provider on every call and assigns the value through the static
 * helper, which can also be used on its own.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;

public final class FullEnergyNotificationDialog_MembersInjector implements MembersInjector<FullEnergyNotificationDialog> {
  private final Provider<UserService> userServiceProvider;

  public FullEnergyNotificationDialog_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FullEnergyNotificationDialog> create(
      Provider<UserService> userServiceProvider) {
    return new FullEnergyNotificationDialog_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(FullEnergyNotificationDialog instance) {
    // get() runs on each injection, so a new UserService may be handed out each time unless the
    // provider is scoped.
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(FullEnergyNotificationDialog instance,
      UserService userService) {
    instance.userService = userService;
  }
}
