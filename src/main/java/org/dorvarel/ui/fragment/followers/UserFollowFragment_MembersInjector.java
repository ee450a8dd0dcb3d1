/*
 * Fills the three injected fields of UserFollowFragment from providers given to the constructor or
 * to create. injectMembers takes one object from each provider in turn and assigns it straight to
 * the matching field, which therefore cannot be private. The static inject methods let each field
 * be set on its own, for example with a test double.
 */
package org.dorvarel.ui.fragment.followers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.followers.UserFollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.followers.UserFollowingInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class UserFollowFragment_MembersInjector
    implements MembersInjector<UserFollowFragment> {
  /**
   * One provider per injected field, kept for the life of the injector and read again on every
   * injectMembers call.
   */
  private final Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider;

  private final Provider<UserFollowersInfoInteractor> userFollowersInfoInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public UserFollowFragment_MembersInjector(
      Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider,
      Provider<UserFollowersInfoInteractor> userFollowersInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.userFollowingInfoInteractorProvider = userFollowingInfoInteractorProvider;
    this.userFollowersInfoInteractorProvider = userFollowersInfoInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserFollowFragment> create(
      Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider,
      Provider<UserFollowersInfoInteractor> userFollowersInfoInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new UserFollowFragment_MembersInjector(userFollowingInfoInteractorProvider,
        userFollowersInfoInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(UserFollowFragment instance) {
    // Each call asks every provider again, so whether fragments share an instance depends on how
    // the provider is scoped.
    injectUserFollowingInfoInteractor(instance, userFollowingInfoInteractorProvider.get());
    injectUserFollowersInfoInteractor(instance, userFollowersInfoInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserFollowingInfoInteractor(UserFollowFragment instance,
      UserFollowingInfoInteractor userFollowingInfoInteractor) {
    instance.userFollowingInfoInteractor = userFollowingInfoInteractor;
  }

  public static void injectUserFollowersInfoInteractor(UserFollowFragment instance,
      UserFollowersInfoInteractor userFollowersInfoInteractor) {
    instance.userFollowersInfoInteractor = userFollowersInfoInteractor;
  }

  /**
   * A direct field write with no null check, so a null userService is stored as it is.
   */
  public static void injectUserService(UserFollowFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
