/*
 * Dagger members injector for CreateChallengeController: it keeps one Provider for each @Inject
 * field, and injectMembers pulls a value from each provider and writes it straight into the
 * controller's package-visible fields. The static inject methods each do a single assignment and
 * can be called on their own, and create is a factory that only wraps the constructor.
 */
package org.dorvarel.ui.fragment.bets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.EnergyCreatePublicChallengeInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;

public final class CreateChallengeController_MembersInjector
    implements MembersInjector<CreateChallengeController> {
  /**
   * The providers are fixed at construction and reused for every injected instance.
   */
  private final Provider<EnergyCreatePublicChallengeInteractor> challengeInteractorProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  private final Provider<UserEventTrackingService> userEventTrackingServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CreateChallengeController_MembersInjector(
      Provider<EnergyCreatePublicChallengeInteractor> challengeInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.challengeInteractorProvider = challengeInteractorProvider;
    this.betListAppenderProvider = betListAppenderProvider;
    this.userEventTrackingServiceProvider = userEventTrackingServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CreateChallengeController> create(
      Provider<EnergyCreatePublicChallengeInteractor> challengeInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider,
      Provider<UserEventTrackingService> userEventTrackingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CreateChallengeController_MembersInjector(
        challengeInteractorProvider,
        betListAppenderProvider,
        userEventTrackingServiceProvider,
        analyticsServiceProvider);
  }

  @Override
  public void injectMembers(CreateChallengeController instance) {
    // get() is called on each injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectChallengeInteractor(instance, challengeInteractorProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
    injectUserEventTrackingService(instance, userEventTrackingServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectChallengeInteractor(
      CreateChallengeController instance, EnergyCreatePublicChallengeInteractor challengeInteractor) {
    // A direct field write, which works because the target fields are not private and this class
    // shares their package.
    instance.challengeInteractor = challengeInteractor;
  }

  public static void injectBetListAppender(
      CreateChallengeController instance, BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }

  public static void injectUserEventTrackingService(
      CreateChallengeController instance,
      UserEventTrackingService userEventTrackingService) {
    instance.userEventTrackingService = userEventTrackingService;
  }

  public static void injectAnalyticsService(
      CreateChallengeController instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
