/*
 * Fills the three @Inject fields of ChallengeArenaFragment from their providers. injectMembers
 * calls get() on each provider every time it runs, so whether fragments share one interactor or
 * service depends on how each provider is bound. The static inject methods make the same
 * assignments one field at a time. They write the fragment's fields directly, which works because
 * those fields are package-private and this class is in the same package.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class ChallengeArenaFragment_MembersInjector implements MembersInjector<ChallengeArenaFragment> {
  private final Provider<ChallengeListInteractor> challengeListInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChallengeArenaFragment_MembersInjector(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.challengeListInteractorProvider = challengeListInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ChallengeArenaFragment> create(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChallengeArenaFragment_MembersInjector(challengeListInteractorProvider, userServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ChallengeArenaFragment instance) {
    // Assignments run in this order with no null checks; whatever each provider returns is stored
    // as is.
    injectChallengeListInteractor(instance, challengeListInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectChallengeListInteractor(ChallengeArenaFragment instance,
      ChallengeListInteractor challengeListInteractor) {
    instance.challengeListInteractor = challengeListInteractor;
  }

  public static void injectUserService(ChallengeArenaFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAnalyticsService(ChallengeArenaFragment instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
