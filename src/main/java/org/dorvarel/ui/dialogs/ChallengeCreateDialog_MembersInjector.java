/*
 * Supplies the two @Inject fields of ChallengeCreateDialog from Dagger providers. injectMembers
 * calls get() on each provider at injection time and hands the values to the static setters. The
 * setters write the package-visible fields directly, so those fields cannot be private.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.services.user.UserService;

public final class ChallengeCreateDialog_MembersInjector
    implements MembersInjector<ChallengeCreateDialog> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public ChallengeCreateDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ChallengeCreateDialog> create(
      Provider<UserService> userServiceProvider, Provider<UserInteractor> userInteractorProvider) {
    return new ChallengeCreateDialog_MembersInjector(userServiceProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(ChallengeCreateDialog instance) {
    // A new get() runs on every injectMembers call. Whether the same instance comes back depends
    // on the provider's scope.
    injectUserService(instance, userServiceProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  public static void injectUserService(ChallengeCreateDialog instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserInteractor(ChallengeCreateDialog instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
