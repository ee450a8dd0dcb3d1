/*
 * Sets the three injected fields of ChallengesStatsFragment, the list interactor, user service and
 * stats interactor, from the providers it was built with. injectMembers asks each provider for a
 * value on every call, in that order, and hands it to a static setter that writes the
 * package-private field directly.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeStatsInteractor;
import org.dorvarel.services.user.UserService;

public final class ChallengesStatsFragment_MembersInjector implements MembersInjector<ChallengesStatsFragment> {
  /**
   * Each provider is held for this injector's lifetime; whether get() returns a new or shared
   * object depends on the provider.
   */
  private final Provider<ChallengeListInteractor> challengeListInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider;

  public ChallengesStatsFragment_MembersInjector(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider) {
    this.challengeListInteractorProvider = challengeListInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.challengeStatsInteractorProvider = challengeStatsInteractorProvider;
  }

  /**
   * Same as calling the constructor with the three providers.
   */
  public static MembersInjector<ChallengesStatsFragment> create(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ChallengeStatsInteractor> challengeStatsInteractorProvider) {
    return new ChallengesStatsFragment_MembersInjector(challengeListInteractorProvider, userServiceProvider, challengeStatsInteractorProvider);
  }

  @Override
  public void injectMembers(ChallengesStatsFragment instance) {
    injectChallengeListInteractor(instance, challengeListInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectChallengeStatsInteractor(instance, challengeStatsInteractorProvider.get());
  }

  /**
   * Static so a single field can be set without building an injector.
   */
  public static void injectChallengeListInteractor(ChallengesStatsFragment instance,
      ChallengeListInteractor challengeListInteractor) {
    instance.challengeListInteractor = challengeListInteractor;
  }

  public static void injectUserService(ChallengesStatsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChallengeStatsInteractor(ChallengesStatsFragment instance,
      ChallengeStatsInteractor challengeStatsInteractor) {
    instance.challengeStatsInteractor = challengeStatsInteractor;
  }
}
