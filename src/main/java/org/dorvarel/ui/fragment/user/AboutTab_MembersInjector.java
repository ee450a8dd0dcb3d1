/*
 * Fills AboutTab's five @Inject fields for Dagger. The constructor stores one Provider per field.
 * injectMembers asks each provider for an instance and assigns it through the matching static
 * inject method. Those static methods write AboutTab's package-private fields directly, which is
 * possible only from the same package.
 */
package org.dorvarel.ui.fragment.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.achievements.UserAchievementsInteractor;
import org.dorvarel.model.remote.api.rest.user.UserBetStatsInteractor;
import org.dorvarel.model.remote.api.rest.user.UserFavouritesInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.services.user.UserService;

public final class AboutTab_MembersInjector implements MembersInjector<AboutTab> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserAchievementsInteractor> userAchievementsInteractorProvider;

  private final Provider<UserFavouritesInteractor> userFavouritesInteractorProvider;

  private final Provider<UserBetStatsInteractor> userBetStatsInteractorProvider;

  /**
   * Providers are stored but not called here. Each injectMembers call asks them again, and their
   * own scope decides whether the same instance comes back.
   */
  public AboutTab_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserAchievementsInteractor> userAchievementsInteractorProvider,
      Provider<UserFavouritesInteractor> userFavouritesInteractorProvider,
      Provider<UserBetStatsInteractor> userBetStatsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.userAchievementsInteractorProvider = userAchievementsInteractorProvider;
    this.userFavouritesInteractorProvider = userFavouritesInteractorProvider;
    this.userBetStatsInteractorProvider = userBetStatsInteractorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AboutTab> create(
      Provider<UserService> userServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<UserAchievementsInteractor> userAchievementsInteractorProvider,
      Provider<UserFavouritesInteractor> userFavouritesInteractorProvider,
      Provider<UserBetStatsInteractor> userBetStatsInteractorProvider) {
    return new AboutTab_MembersInjector(
        userServiceProvider,
        userInteractorProvider,
        userAchievementsInteractorProvider,
        userFavouritesInteractorProvider,
        userBetStatsInteractorProvider);
  }

  /**
   * Fields are assigned in declaration order. If a provider throws, the fields after it stay
   * unset.
   */
  @Override
  public void injectMembers(AboutTab instance) {
    injectUserService(instance, userServiceProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectUserAchievementsInteractor(instance, userAchievementsInteractorProvider.get());
    injectUserFavouritesInteractor(instance, userFavouritesInteractorProvider.get());
    injectUserBetStatsInteractor(instance, userBetStatsInteractorProvider.get());
  }

  /**
   * Each static setter can be called alone to fill one field without touching the others.
   */
  public static void injectUserService(AboutTab instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserInteractor(AboutTab instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectUserAchievementsInteractor(
      AboutTab instance, UserAchievementsInteractor userAchievementsInteractor) {
    instance.userAchievementsInteractor = userAchievementsInteractor;
  }

  public static void injectUserFavouritesInteractor(
      AboutTab instance, UserFavouritesInteractor userFavouritesInteractor) {
    instance.userFavouritesInteractor = userFavouritesInteractor;
  }

  public static void injectUserBetStatsInteractor(
      AboutTab instance, UserBetStatsInteractor userBetStatsInteractor) {
    instance.userBetStatsInteractor = userBetStatsInteractor;
  }
}
