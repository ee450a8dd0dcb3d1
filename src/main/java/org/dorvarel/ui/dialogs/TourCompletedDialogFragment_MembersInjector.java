/*
 * Sets the userService and videoRewardService fields of a TourCompletedDialogFragment from two
 * Providers stored at construction. injectMembers pulls one value from each provider and passes it
 * to the matching static setter, user service first, then video reward service. Each setter can
 * also be called alone to set just its field.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class TourCompletedDialogFragment_MembersInjector implements MembersInjector<TourCompletedDialogFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  public TourCompletedDialogFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  public static MembersInjector<TourCompletedDialogFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    return new TourCompletedDialogFragment_MembersInjector(userServiceProvider, videoRewardServiceProvider);
  }

  @Override
  public void injectMembers(TourCompletedDialogFragment instance) {
    // Each get() runs per injection, so providers decide whether instances are shared across
    // fragments.
    injectUserService(instance, userServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  public static void injectUserService(TourCompletedDialogFragment instance,
      UserService userService) {
    // Plain field assignment requires these fragment fields to be non-private and visible to this
    // package.
    instance.userService = userService;
  }

  public static void injectVideoRewardService(TourCompletedDialogFragment instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
