/*
 * Supplies an IncrementalDailyBonusDialog with its reward-info interactor, user service, A/B test
 * service and video reward service. The four providers are stored at construction and resolved
 * only when injectMembers runs. Each resolved value is written directly into the dialog's matching
 * field through a static helper, and any helper can also be called alone. Whether the dialog
 * shares instances with other objects is decided by how the providers are scoped.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor;
import org.dorvarel.services.experiments.ABTestService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class IncrementalDailyBonusDialog_MembersInjector implements MembersInjector<IncrementalDailyBonusDialog> {
  /**
   * Held as Provider so that creating this injector does not build any of the services.
   */
  private final Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  public IncrementalDailyBonusDialog_MembersInjector(
      Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.dailyRewardInfoInteractorProvider = dailyRewardInfoInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  public static MembersInjector<IncrementalDailyBonusDialog> create(
      Provider<DailyRewardInfoInteractor> dailyRewardInfoInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    // Equivalent to calling the constructor with the same four providers in the same order.
    return new IncrementalDailyBonusDialog_MembersInjector(dailyRewardInfoInteractorProvider, userServiceProvider, abTestServiceProvider, videoRewardServiceProvider);
  }

  @Override
  public void injectMembers(IncrementalDailyBonusDialog instance) {
    // Assignments happen in this fixed order. If any get() throws, the fields already set stay set
    // and the later ones are left null.
    injectDailyRewardInfoInteractor(instance, dailyRewardInfoInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAbTestService(instance, abTestServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Direct field write with no null check. A null passed here is stored as is.
   */
  public static void injectDailyRewardInfoInteractor(IncrementalDailyBonusDialog instance,
      DailyRewardInfoInteractor dailyRewardInfoInteractor) {
    instance.dailyRewardInfoInteractor = dailyRewardInfoInteractor;
  }

  public static void injectUserService(IncrementalDailyBonusDialog instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Only assigns the field; what the dialog does with the test service is decided in the dialog
   * itself.
   */
  public static void injectAbTestService(IncrementalDailyBonusDialog instance, ABTestService abTestService) {
    instance.abTestService = abTestService;
  }

  public static void injectVideoRewardService(IncrementalDailyBonusDialog instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
