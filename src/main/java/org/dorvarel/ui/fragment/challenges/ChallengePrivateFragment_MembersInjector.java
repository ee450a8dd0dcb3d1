/*
 * Dagger members injector for ChallengePrivateFragment, holding three providers: the user service,
 * the challenge list interactor and the analytics service. injectMembers asks each provider once
 * per call, in that order, and assigns the results to the fragment's package-visible fields
 * through the static inject methods. Each inject method can also be called on its own to set one
 * field.
 */
package org.dorvarel.ui.fragment.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class ChallengePrivateFragment_MembersInjector implements MembersInjector<ChallengePrivateFragment> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChallengeListInteractor> challengeListInteractorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ChallengePrivateFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.challengeListInteractorProvider = challengeListInteractorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; its arguments must come in the order user
   * service, interactor, analytics.
   */
  public static MembersInjector<ChallengePrivateFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<ChallengeListInteractor> challengeListInteractorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ChallengePrivateFragment_MembersInjector(userServiceProvider, challengeListInteractorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ChallengePrivateFragment instance) {
    // Every injectMembers call queries the providers afresh, so sharing of instances between
    // fragments is decided by the providers.
    injectUserService(instance, userServiceProvider.get());
    injectChallengeListInteractor(instance, challengeListInteractorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectUserService(ChallengePrivateFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChallengeListInteractor(ChallengePrivateFragment instance,
      ChallengeListInteractor challengeListInteractor) {
    instance.challengeListInteractor = challengeListInteractor;
  }

  /**
   * Like the other two, this is a plain field write with no null check, so a null argument leaves
   * the field null.
   */
  public static void injectAnalyticsService(ChallengePrivateFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
