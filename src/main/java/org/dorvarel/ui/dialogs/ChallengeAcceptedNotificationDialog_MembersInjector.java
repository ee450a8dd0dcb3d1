/*
 * Fills the dialog's two @Inject fields, userService and challengeInfoInteractor, from Dagger
 * providers. create stores both providers. On each call, injectMembers takes one value from each
 * provider and hands it to a static setter. The setters assign the fields directly, so those
 * fields cannot be private.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class ChallengeAcceptedNotificationDialog_MembersInjector
    implements MembersInjector<ChallengeAcceptedNotificationDialog> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider;

  public ChallengeAcceptedNotificationDialog_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.challengeInfoInteractorProvider = challengeInfoInteractorProvider;
  }

  public static MembersInjector<ChallengeAcceptedNotificationDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider) {
    return new ChallengeAcceptedNotificationDialog_MembersInjector(
        userServiceProvider, challengeInfoInteractorProvider);
  }

  @Override
  public void injectMembers(ChallengeAcceptedNotificationDialog instance) {
    // get() is called on every injection, so whether dialogs share one instance or each get a new
    // one depends on how each provider is scoped.
    injectUserService(instance, userServiceProvider.get());
    injectChallengeInfoInteractor(instance, challengeInfoInteractorProvider.get());
  }

  public static void injectUserService(
      ChallengeAcceptedNotificationDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChallengeInfoInteractor(
      ChallengeAcceptedNotificationDialog instance, ChallengeInfoInteractor challengeInfoInteractor) {
    instance.challengeInfoInteractor = challengeInfoInteractor;
  }
}
