/*
 * Fills the four injected fields of a UserDetailsFragment from providers, one provider per field.
 * injectMembers asks each provider for a value when it is called and assigns it straight into the
 * fragment's field. For this to work, those fields must stay non-private and in this package.
 */
package org.dorvarel.ui.fragment.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.services.user.UserService;

public final class UserDetailsFragment_MembersInjector implements MembersInjector<UserDetailsFragment> {
  /**
   * Providers are kept rather than values, so a new get() runs on each injectMembers call, and the
   * provider decides whether an instance is shared.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FollowersInfoInteractor> followersInfoInteractorProvider;

  private final Provider<FollowActionInteractor> followActionInteractorProvider;

  public UserDetailsFragment_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FollowersInfoInteractor> followersInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.followersInfoInteractorProvider = followersInfoInteractorProvider;
    this.followActionInteractorProvider = followActionInteractorProvider;
  }

  /**
   * Same as the constructor; it returns the injector through the MembersInjector interface.
   */
  public static MembersInjector<UserDetailsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FollowersInfoInteractor> followersInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider) {
    return new UserDetailsFragment_MembersInjector(userServiceProvider, userInteractorProvider, followersInfoInteractorProvider, followActionInteractorProvider);
  }

  @Override
  public void injectMembers(UserDetailsFragment instance) {
    injectUserService(instance, userServiceProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
    injectFollowersInfoInteractor(instance, followersInfoInteractorProvider.get());
    injectFollowActionInteractor(instance, followActionInteractorProvider.get());
  }

  /**
   * Each static setter assigns one field without touching the others, and injectMembers calls all
   * four in turn.
   */
  public static void injectUserService(UserDetailsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectUserInteractor(UserDetailsFragment instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectFollowersInfoInteractor(UserDetailsFragment instance,
      FollowersInfoInteractor followersInfoInteractor) {
    instance.followersInfoInteractor = followersInfoInteractor;
  }

  public static void injectFollowActionInteractor(UserDetailsFragment instance,
      FollowActionInteractor followActionInteractor) {
    instance.followActionInteractor = followActionInteractor;
  }
}
