/*
 * Sets the four dependency fields of a ChallengeStatusDialog from Dagger providers. The
 * constructor and the static create factory both only store one provider per dependency. Later,
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * matching field on the dialog. The setters can also be called on their own to assign one field
 * without going through a provider.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.model.remote.api.rest.energy.ChallengeActInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs, and each
 * injection asks the providers again.
 */
public final class ChallengeStatusDialog_MembersInjector implements MembersInjector<ChallengeStatusDialog> {
  private final Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ChallengeActInteractor> challengeActInteractorProvider;

  public ChallengeStatusDialog_MembersInjector(
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ChallengeActInteractor> challengeActInteractorProvider) {
    this.challengeInfoInteractorProvider = challengeInfoInteractorProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.challengeActInteractorProvider = challengeActInteractorProvider;
  }

  /**
   * Gives the same result as the constructor, returned through the MembersInjector interface so
   * callers need not name this class.
   */
  public static MembersInjector<ChallengeStatusDialog> create(
      Provider<ChallengeInfoInteractor> challengeInfoInteractorProvider,
      Provider<UserService> userServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ChallengeActInteractor> challengeActInteractorProvider) {
    return new ChallengeStatusDialog_MembersInjector(challengeInfoInteractorProvider, userServiceProvider, analyticsServiceProvider, challengeActInteractorProvider);
  }

  @Override
  public void injectMembers(ChallengeStatusDialog instance) {
    // The four fields are written one after another with no checks. A provider that throws stops
    // injection part way, leaving the later fields unset.
    injectChallengeInfoInteractor(instance, challengeInfoInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectChallengeActInteractor(instance, challengeActInteractorProvider.get());
  }

  /**
   * Writes the field directly, which works because the dialog's field is not private. No null
   * check is made, so a null argument is stored as is.
   */
  public static void injectChallengeInfoInteractor(ChallengeStatusDialog instance,
      ChallengeInfoInteractor challengeInfoInteractor) {
    instance.challengeInfoInteractor = challengeInfoInteractor;
  }

  public static void injectUserService(ChallengeStatusDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectAnalyticsService(ChallengeStatusDialog instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectChallengeActInteractor(ChallengeStatusDialog instance,
      ChallengeActInteractor challengeActInteractor) {
    instance.challengeActInteractor = challengeActInteractor;
  }
}
