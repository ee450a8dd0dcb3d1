/*
 * Fills the five service and interactor fields of a BetlistResultDialog from Dagger providers. You
 * can build it with the constructor or with the static create factory; either way it stores one
 * Provider per dependency. injectMembers then calls get on each provider in a fixed order and
 * passes each result to the matching static inject method, which writes it straight into the
 * dialog's field. Because of those direct assignments, the dialog's fields must be visible from
 * this package.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.bets.GetSavingBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.SingleBetlistInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;

public final class BetlistResultDialog_MembersInjector implements MembersInjector<BetlistResultDialog> {
  /**
   * Each provider is final and set once. get is called again on every injectMembers, so whether
   * two dialogs share one instance depends on how the provider is bound, not on this class.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<SingleBetlistInteractor> singleBetlistInteractorProvider;

  private final Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<VideoRewardService> videoRewardServiceProvider;

  public BetlistResultDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<SingleBetlistInteractor> singleBetlistInteractorProvider,
      Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<VideoRewardService> videoRewardServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.singleBetlistInteractorProvider = singleBetlistInteractorProvider;
    this.getSavingBetInfoInteractorProvider = getSavingBetInfoInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.videoRewardServiceProvider = videoRewardServiceProvider;
  }

  /**
   * create does the same as the constructor and caches nothing, so each call returns a separate
   * injector holding the same providers.
   */
  public static MembersInjector<BetlistResultDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<SingleBetlistInteractor> singleBetlistInteractorProvider,
      Provider<GetSavingBetInfoInteractor> getSavingBetInfoInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<VideoRewardService> videoRewardServiceProvider) {
    return new BetlistResultDialog_MembersInjector(userServiceProvider, singleBetlistInteractorProvider, getSavingBetInfoInteractorProvider, analyticsServiceProvider, videoRewardServiceProvider);
  }

  @Override
  public void injectMembers(BetlistResultDialog instance) {
    // Each get is called just before its field is written. If a provider throws part way, the
    // fields before it are already set and the ones after it stay as they were.
    injectUserService(instance, userServiceProvider.get());
    injectSingleBetlistInteractor(instance, singleBetlistInteractorProvider.get());
    injectGetSavingBetInfoInteractor(instance, getSavingBetInfoInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectVideoRewardService(instance, videoRewardServiceProvider.get());
  }

  /**
   * Assigns without a null check, so passing null leaves the dialog's userService null. The other
   * inject methods below behave the same way for their own field.
   */
  public static void injectUserService(BetlistResultDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSingleBetlistInteractor(BetlistResultDialog instance,
      SingleBetlistInteractor singleBetlistInteractor) {
    instance.singleBetlistInteractor = singleBetlistInteractor;
  }

  public static void injectGetSavingBetInfoInteractor(BetlistResultDialog instance,
      GetSavingBetInfoInteractor getSavingBetInfoInteractor) {
    instance.getSavingBetInfoInteractor = getSavingBetInfoInteractor;
  }

  public static void injectAnalyticsService(BetlistResultDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectVideoRewardService(BetlistResultDialog instance,
      VideoRewardService videoRewardService) {
    instance.videoRewardService = videoRewardService;
  }
}
