/*
 * Supplies UserStatsTab with its two interactors and the user service. The three providers are
 * stored at construction. injectMembers asks each provider for a value once per call and writes it
 * straight into the fragment's package-private fields, which is why those fields cannot be
 * private. The static inject methods let a caller set a single field on its own.
 */
package org.dorvarel.ui.fragment.user.stats;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.stats.UserBalanceChartInteractor;
import org.dorvarel.model.remote.api.rest.user.stats.UserExBetsStatsInteractor;
import org.dorvarel.services.user.UserService;

public final class UserStatsTab_MembersInjector implements MembersInjector<UserStatsTab> {
  private final Provider<UserExBetsStatsInteractor> userExBetsStatsInteractorProvider;

  private final Provider<UserBalanceChartInteractor> userBalanceChartInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public UserStatsTab_MembersInjector(
      Provider<UserExBetsStatsInteractor> userExBetsStatsInteractorProvider,
      Provider<UserBalanceChartInteractor> userBalanceChartInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.userExBetsStatsInteractorProvider = userExBetsStatsInteractorProvider;
    this.userBalanceChartInteractorProvider = userBalanceChartInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Factory that does the same as the constructor but returns the MembersInjector interface.
   */
  public static MembersInjector<UserStatsTab> create(
      Provider<UserExBetsStatsInteractor> userExBetsStatsInteractorProvider,
      Provider<UserBalanceChartInteractor> userBalanceChartInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new UserStatsTab_MembersInjector(
        userExBetsStatsInteractorProvider, userBalanceChartInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UserStatsTab instance) {
    // Providers are asked in field order. Whether repeated calls get new or shared instances
    // depends on how each provider supplies its values.
    injectUserExBetsStatsInteractor(instance, userExBetsStatsInteractorProvider.get());
    injectUserBalanceChartInteractor(instance, userBalanceChartInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserExBetsStatsInteractor(
      UserStatsTab instance, UserExBetsStatsInteractor userExBetsStatsInteractor) {
    instance.userExBetsStatsInteractor = userExBetsStatsInteractor;
  }

  public static void injectUserBalanceChartInteractor(
      UserStatsTab instance, UserBalanceChartInteractor userBalanceChartInteractor) {
    instance.userBalanceChartInteractor = userBalanceChartInteractor;
  }

  public static void injectUserService(UserStatsTab instance, UserService userService) {
    instance.userService = userService;
  }
}
