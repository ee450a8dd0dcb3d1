/*
 * Dagger members injector for ChallengeAllFragment. injectMembers takes one instance from each
 * provider, the interactor first and then the user service, and writes them straight into the
 * fragment's package-visible fields. The constructor and create only store the two providers, and
 * the static inject methods let a caller set a single field with a value it already has.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.services.user.UserService;

public final class ChallengeAllFragment_MembersInjector implements MembersInjector<ChallengeAllFragment> {
  private final Provider<ChallengeListInteractor> challengeListInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public ChallengeAllFragment_MembersInjector(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.challengeListInteractorProvider = challengeListInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ChallengeAllFragment> create(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new ChallengeAllFragment_MembersInjector(challengeListInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ChallengeAllFragment instance) {
    // The providers are asked again on every injectMembers call, so whether two fragments share an
    // instance depends on the providers and not on this class.
    injectChallengeListInteractor(instance, challengeListInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectChallengeListInteractor(ChallengeAllFragment instance,
      ChallengeListInteractor challengeListInteractor) {
    instance.challengeListInteractor = challengeListInteractor;
  }

  public static void injectUserService(ChallengeAllFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
