/*
 * Fills the four interactor fields of FollowersFragment from providers. injectMembers asks each
 * provider once per call and passes the result to a static setter that writes the field directly.
 * That works because the fields are package-private and this class is in the same package.
 * onViewCreated calls the inject step before its first use of an interactor.
 */
package org.dorvarel.ui.fragment.followers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.UserFollowingInfoInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SearchUsersByNameInteractor;
import org.dorvarel.model.remote.api.rest.search.UserFollowingIdsInteractor;

public final class FollowersFragment_MembersInjector implements MembersInjector<FollowersFragment> {
  private final Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider;

  private final Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider;

  private final Provider<FollowActionInteractor> followActionInteractorProvider;

  private final Provider<UserFollowingIdsInteractor> userFollowingIdsInteractorProvider;

  /**
   * Stores the providers without calling them; no interactor is obtained until injectMembers runs.
   */
  public FollowersFragment_MembersInjector(
      Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider,
      Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider,
      Provider<UserFollowingIdsInteractor> userFollowingIdsInteractorProvider) {
    this.searchUsersByNameInteractorProvider = searchUsersByNameInteractorProvider;
    this.userFollowingInfoInteractorProvider = userFollowingInfoInteractorProvider;
    this.followActionInteractorProvider = followActionInteractorProvider;
    this.userFollowingIdsInteractorProvider = userFollowingIdsInteractorProvider;
  }

  /**
   * Static factory that passes the same four providers to the constructor.
   */
  public static MembersInjector<FollowersFragment> create(
      Provider<SearchUsersByNameInteractor> searchUsersByNameInteractorProvider,
      Provider<UserFollowingInfoInteractor> userFollowingInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider,
      Provider<UserFollowingIdsInteractor> userFollowingIdsInteractorProvider) {
    return new FollowersFragment_MembersInjector(searchUsersByNameInteractorProvider, userFollowingInfoInteractorProvider, followActionInteractorProvider, userFollowingIdsInteractorProvider);
  }

  /**
   * Each call gets a value from all four providers and assigns it, replacing any instances already
   * held by the fragment.
   */
  @Override
  public void injectMembers(FollowersFragment instance) {
    injectSearchUsersByNameInteractor(instance, searchUsersByNameInteractorProvider.get());
    injectUserFollowingInfoInteractor(instance, userFollowingInfoInteractorProvider.get());
    injectFollowActionInteractor(instance, followActionInteractorProvider.get());
    injectUserFollowingIdsInteractor(instance, userFollowingIdsInteractorProvider.get());
  }

  /**
   * The static setters need no injector instance, so each field can also be set on its own.
   */
  public static void injectSearchUsersByNameInteractor(FollowersFragment instance,
      SearchUsersByNameInteractor searchUsersByNameInteractor) {
    instance.searchUsersByNameInteractor = searchUsersByNameInteractor;
  }

  public static void injectUserFollowingInfoInteractor(FollowersFragment instance,
      UserFollowingInfoInteractor userFollowingInfoInteractor) {
    instance.userFollowingInfoInteractor = userFollowingInfoInteractor;
  }

  public static void injectFollowActionInteractor(FollowersFragment instance,
      FollowActionInteractor followActionInteractor) {
    instance.followActionInteractor = followActionInteractor;
  }

  public static void injectUserFollowingIdsInteractor(FollowersFragment instance,
      UserFollowingIdsInteractor userFollowingIdsInteractor) {
    instance.userFollowingIdsInteractor = userFollowingIdsInteractor;
  }
}
