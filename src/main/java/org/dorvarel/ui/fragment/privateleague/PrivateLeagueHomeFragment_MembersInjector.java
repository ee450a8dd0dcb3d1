/*
 * Fills two fields of a fragment, a controller and a user service, through Dagger's
 * MembersInjector contract. Each field has its own provider, captured at construction, and its own
 * static setter; injectMembers calls the setters in turn.
 */
package org.dorvarel.ui.fragment.privateleague;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController;

public final class PrivateLeagueHomeFragment_MembersInjector implements MembersInjector<PrivateLeagueHomeFragment> {
  private final Provider<PrivateLeagueHomeController> homeControllerProvider;

  private final Provider<UserService> userServiceProvider;

  public PrivateLeagueHomeFragment_MembersInjector(
      Provider<PrivateLeagueHomeController> homeControllerProvider,
      Provider<UserService> userServiceProvider) {
    this.homeControllerProvider = homeControllerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<PrivateLeagueHomeFragment> create(
      Provider<PrivateLeagueHomeController> homeControllerProvider,
      Provider<UserService> userServiceProvider) {
    return new PrivateLeagueHomeFragment_MembersInjector(homeControllerProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(PrivateLeagueHomeFragment instance) {
    // The controller is assigned before the user service, and each provider is asked once per
    // injectMembers call.
    injectHomeController(instance, homeControllerProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectHomeController(PrivateLeagueHomeFragment instance,
      PrivateLeagueHomeController homeController) {
    instance.homeController = homeController;
  }

  /**
   * Writes the field directly, so the fragment must expose it at package level; a caller that
   * already holds a service can use this without any provider.
   */
  public static void injectUserService(PrivateLeagueHomeFragment instance,
      UserService userService) {
    instance.userService = userService;
  }
}
