/*
 * Dagger members injector for SingleBetSelectionDialog. It holds one provider for each injected
 * field. injectMembers takes one instance from each provider and assigns it directly into the
 * dialog's package-visible @Inject fields. The static inject methods let each field be set on its
 * own. Direct assignment only works while those fields are not private.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.user.UserService;

public final class SingleBetSelectionDialog_MembersInjector implements MembersInjector<SingleBetSelectionDialog> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public SingleBetSelectionDialog_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SingleBetSelectionDialog> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new SingleBetSelectionDialog_MembersInjector(
        matchesDetailsRequestInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SingleBetSelectionDialog instance) {
    // The interactor is set first and the user service second; whether get() returns a shared or a
    // fresh instance depends on how each provider is scoped.
    injectMatchesDetailsRequestInteractor(
        instance, matchesDetailsRequestInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(
      SingleBetSelectionDialog instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectUserService(SingleBetSelectionDialog instance, UserService userService) {
    instance.userService = userService;
  }
}
