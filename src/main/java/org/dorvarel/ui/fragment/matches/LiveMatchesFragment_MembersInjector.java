/*
 * Dagger members injector that sets LiveMatchesFragment's two @Inject fields. It keeps one
 * Provider per field, and injectMembers takes a value from each Provider and assigns it to the
 * field through the static inject methods.
 */
package org.dorvarel.ui.fragment.matches;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.LiveMatchesInteractor;
import org.dorvarel.services.user.UserService;

public final class LiveMatchesFragment_MembersInjector implements MembersInjector<LiveMatchesFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<LiveMatchesInteractor> liveMatchesInteractorProvider;

  public LiveMatchesFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<LiveMatchesInteractor> liveMatchesInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.liveMatchesInteractorProvider = liveMatchesInteractorProvider;
  }

  public static MembersInjector<LiveMatchesFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<LiveMatchesInteractor> liveMatchesInteractorProvider) {
    return new LiveMatchesFragment_MembersInjector(userServiceProvider, liveMatchesInteractorProvider);
  }

  @Override
  public void injectMembers(LiveMatchesFragment instance) {
    // userService is set first, then liveMatchesInteractor, each from its own Provider.get() call.
    // The direct assignment only works while both fields are package-visible.
    injectUserService(instance, userServiceProvider.get());
    injectLiveMatchesInteractor(instance, liveMatchesInteractorProvider.get());
  }

  public static void injectUserService(
      LiveMatchesFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectLiveMatchesInteractor(
      LiveMatchesFragment instance, LiveMatchesInteractor liveMatchesInteractor) {
    instance.liveMatchesInteractor = liveMatchesInteractor;
  }
}
