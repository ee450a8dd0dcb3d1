/*
 * Sets the three @Inject fields of PrivateChallengeResultDialog from Dagger providers: a challenge
 * interactor, the user service and the analytics service. The providers are stored at
 * construction. injectMembers fetches one value from each and passes it to the static setter for
 * that field. The setters write the fields directly, so those fields must be visible within this
 * package.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.energy.ChallengeActInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

public final class PrivateChallengeResultDialog_MembersInjector implements MembersInjector<PrivateChallengeResultDialog> {
  private final Provider<ChallengeActInteractor> challengeActInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * create is a static factory that calls this constructor with the same three providers.
   */
  public PrivateChallengeResultDialog_MembersInjector(
      Provider<ChallengeActInteractor> challengeActInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.challengeActInteractorProvider = challengeActInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PrivateChallengeResultDialog> create(
      Provider<ChallengeActInteractor> challengeActInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PrivateChallengeResultDialog_MembersInjector(challengeActInteractorProvider, userServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PrivateChallengeResultDialog instance) {
    // get is called once on each provider per injectMembers call, in the order interactor, user
    // service, analytics service.
    injectChallengeActInteractor(instance, challengeActInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectChallengeActInteractor(PrivateChallengeResultDialog instance,
      ChallengeActInteractor challengeActInteractor) {
    instance.challengeActInteractor = challengeActInteractor;
  }

  public static void injectUserService(PrivateChallengeResultDialog instance,
      UserService userService) {
    instance.userService = userService;
  }

  public static void injectAnalyticsService(PrivateChallengeResultDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
