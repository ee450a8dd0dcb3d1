/*
 * Fills two fields of an AchievementsFragment, its achievements repository and its user service,
 * from providers. injectMembers takes one fresh value from each provider on every call, the
 * repository first and then the user service. The static helpers write the fields directly and can
 * also be called with values obtained elsewhere.
 */
package org.dorvarel.ui.fragment.achievements;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.domain.achievement.AchievementsRepository;
import org.dorvarel.services.user.UserService;

public final class AchievementsFragment_MembersInjector
    implements MembersInjector<AchievementsFragment> {
  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public AchievementsFragment_MembersInjector(
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new AchievementsFragment_MembersInjector(
        achievementsRepositoryProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    // Each get runs at injection time, so a provider whose get fails stops injection. If the
    // repository provider fails, the user service is not set.
    injectAchievementsRepository(instance, achievementsRepositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectAchievementsRepository(
      AchievementsFragment instance, AchievementsRepository achievementsRepository) {
    instance.achievementsRepository = achievementsRepository;
  }

  public static void injectUserService(AchievementsFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
