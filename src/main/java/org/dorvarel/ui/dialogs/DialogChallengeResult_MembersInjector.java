/*
 * Fills the two injected fields of a DialogChallengeResult from Dagger providers. injectMembers
 * asks each provider for a value at call time and writes it straight into the package-visible
 * field. Whether instances are shared across dialogs therefore depends on each provider's binding.
 * The static inject methods make the same assignments with values obtained elsewhere.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class DialogChallengeResult_MembersInjector implements MembersInjector<DialogChallengeResult> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider;

  public DialogChallengeResult_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.challengeInfoInteractorProvider = challengeInfoInteractorProvider;
  }

  public static MembersInjector<DialogChallengeResult> create(
      Provider<UserService> userServiceProvider,
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider) {
    return new DialogChallengeResult_MembersInjector(userServiceProvider, challengeInfoInteractorProvider);
  }

  @Override
  public void injectMembers(DialogChallengeResult instance) {
    // Each get() call happens here, at injection time, not when the dialog later uses the field.
    injectUserService(instance, userServiceProvider.get());
    injectChallengeInfoInteractor(instance, challengeInfoInteractorProvider.get());
  }

  public static void injectUserService(DialogChallengeResult instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChallengeInfoInteractor(DialogChallengeResult instance,
      ChallengeInfoInteractor challengeInfoInteractor) {
    instance.challengeInfoInteractor = challengeInfoInteractor;
  }
}
