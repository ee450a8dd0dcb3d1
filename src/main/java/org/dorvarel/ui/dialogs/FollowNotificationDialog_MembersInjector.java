/*
 * Fills the three interactor fields of a FollowNotificationDialog from Dagger providers. The
 * providers are stored at construction, and each injectMembers call asks every provider for a
 * value at that moment and writes it straight into the dialog's fields through the static helpers.
 * Those helpers can also be called alone to set a single field on an instance that already exists.
 * Whether repeated injections hand out the same interactor depends on how each provider is scoped,
 * not on this class.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;

public final class FollowNotificationDialog_MembersInjector implements MembersInjector<FollowNotificationDialog> {
  /**
   * Providers are kept instead of resolved values, so nothing is created until injectMembers runs.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FollowersInfoInteractor> followersInfoInteractorProvider;

  private final Provider<FollowActionInteractor> followActionInteractorProvider;

  public FollowNotificationDialog_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<FollowersInfoInteractor> followersInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.followersInfoInteractorProvider = followersInfoInteractorProvider;
    this.followActionInteractorProvider = followActionInteractorProvider;
  }

  public static MembersInjector<FollowNotificationDialog> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<FollowersInfoInteractor> followersInfoInteractorProvider,
      Provider<FollowActionInteractor> followActionInteractorProvider) {
    // Static factory that does exactly what the constructor does; no caching or validation happens
    // here.
    return new FollowNotificationDialog_MembersInjector(userInteractorProvider, followersInfoInteractorProvider, followActionInteractorProvider);
  }

  @Override
  public void injectMembers(FollowNotificationDialog instance) {
    // Fields are set in this order: user, followers info, follow action. If a provider's get()
    // throws, the fields before it are already assigned and the rest stay unset.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectFollowersInfoInteractor(instance, followersInfoInteractorProvider.get());
    injectFollowActionInteractor(instance, followActionInteractorProvider.get());
  }

  /**
   * Plain field assignment. It compiles only because the dialog's field is not private and this
   * class shares the dialog's package.
   */
  public static void injectUserInteractor(FollowNotificationDialog instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectFollowersInfoInteractor(FollowNotificationDialog instance,
      FollowersInfoInteractor followersInfoInteractor) {
    instance.followersInfoInteractor = followersInfoInteractor;
  }

  public static void injectFollowActionInteractor(FollowNotificationDialog instance,
      FollowActionInteractor followActionInteractor) {
    instance.followActionInteractor = followActionInteractor;
  }
}
