/*
 * Fills the three injected fields of a ChallengesJoinFragment (challenge list interactor, user
 * service and analytics service) from providers handed in at construction. injectMembers takes one
 * instance from each provider per call and passes it to the matching static setter, which writes
 * the fragment's field directly. Those fields cannot be private for this to compile from another
 * class.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class ChallengesJoinFragment_MembersInjector implements MembersInjector<ChallengesJoinFragment> {
  private final Provider<ChallengeListInteractor> challengeListInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChallengesJoinFragment_MembersInjector(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.challengeListInteractorProvider = challengeListInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ChallengesJoinFragment> create(
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChallengesJoinFragment_MembersInjector(
        challengeListInteractorProvider, userServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ChallengesJoinFragment instance) {
    // Each provider's get() is called once per injection, in the order interactor, user service,
    // analytics; the provider decides whether that object is fresh or shared.
    injectChallengeListInteractor(instance, challengeListInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * The static setters let a caller assign one field without a provider; they do no null check, so
   * a null argument is stored as is.
   */
  public static void injectChallengeListInteractor(ChallengesJoinFragment instance,
      ChallengeListInteractor challengeListInteractor) {
    instance.challengeListInteractor = challengeListInteractor;
  }

  public static void injectUserService(ChallengesJoinFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAnalyticsService(ChallengesJoinFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
