/*
 * Puts the dialog's two injected dependencies into its fields from Dagger providers. injectMembers
 * takes one value from each provider per call, the challenge interactor first and then the user
 * service, and stores them through the static helpers, which the component can also call directly
 * for a single field.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class ChallengeStartedDialog_MembersInjector implements MembersInjector<ChallengeStartedDialog> {
  private final Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public ChallengeStartedDialog_MembersInjector(
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.challengeInfoInteractorProvider = challengeInfoInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ChallengeStartedDialog> create(
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new ChallengeStartedDialog_MembersInjector(challengeInfoInteractorProvider, userServiceProvider);
  }

  /**
   * Each call asks the providers again; whether that yields a new or shared object depends on how
   * the binding is scoped.
   */
  @Override
  public void injectMembers(ChallengeStartedDialog instance) {
    injectChallengeInfoInteractor(instance, challengeInfoInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why the class lives in the dialog's
   * package.
   */
  public static void injectChallengeInfoInteractor(ChallengeStartedDialog instance,
      ChallengeInfoInteractor challengeInfoInteractor) {
    instance.challengeInfoInteractor = challengeInfoInteractor;
  }

  public static void injectUserService(ChallengeStartedDialog instance, UserService userService) {
    instance.userService = userService;
  }
}
