/*
 * Sets the fragment's two @Inject fields from providers. injectMembers takes one value from each
 * provider per call, the user service first and then the stats interactor, and hands each to a
 * static setter. The setters write the package-private fields directly, which only works because
 * this class lives in the fragment's package.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeStatsInteractor;
import org.dorvarel.services.user.UserService;

public final class LegacyChallengesStatsFragment_MembersInjector implements MembersInjector<LegacyChallengesStatsFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider;

  public LegacyChallengesStatsFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.challengeStatsInteractorProvider = challengeStatsInteractorProvider;
  }

  /**
   * Does the same as calling the constructor and returns the injector as the interface type.
   */
  public static MembersInjector<LegacyChallengesStatsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider) {
    return new LegacyChallengesStatsFragment_MembersInjector(userServiceProvider, challengeStatsInteractorProvider);
  }

  @Override
  public void injectMembers(LegacyChallengesStatsFragment instance) {
    // Calls get() once per injected instance; whether repeated calls share an object depends on
    // the provider's scope.
    injectUserService(instance, userServiceProvider.get());
    injectChallengeStatsInteractor(instance, challengeStatsInteractorProvider.get());
  }

  public static void injectUserService(LegacyChallengesStatsFragment instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectChallengeStatsInteractor(LegacyChallengesStatsFragment instance,
      ChallengeStatsInteractor challengeStatsInteractor) {
    instance.challengeStatsInteractor = challengeStatsInteractor;
  }
}
