/*
 * Fills the two injected fields of AcceptCompetitionDialog from providers. injectMembers takes one
 * instance from each provider and passes it to the static setters, which assign the
 * package-visible fields directly. The static setters can also be called on their own with
 * instances already in hand.
 */
package org.dorvarel.ui.fragment.competitions;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationDetailsInteractor;
import org.dorvarel.services.user.UserService;

public final class AcceptCompetitionDialog_MembersInjector implements MembersInjector<AcceptCompetitionDialog> {
  /**
   * Providers are kept and queried on every injectMembers call, so each call receives whatever the
   * provider returns at that moment.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider;

  public AcceptCompetitionDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.participationDetailsInteractorProvider = participationDetailsInteractorProvider;
  }

  public static MembersInjector<AcceptCompetitionDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider) {
    return new AcceptCompetitionDialog_MembersInjector(userServiceProvider, participationDetailsInteractorProvider);
  }

  @Override
  public void injectMembers(AcceptCompetitionDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectParticipationDetailsInteractor(instance, participationDetailsInteractorProvider.get());
  }

  /**
   * Plain field assignment; it needs the dialog's field to stay non-private and in this package.
   */
  public static void injectUserService(AcceptCompetitionDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectParticipationDetailsInteractor(AcceptCompetitionDialog instance,
      GetCompetitionParticipationDetailsInteractor participationDetailsInteractor) {
    instance.participationDetailsInteractor = participationDetailsInteractor;
  }
}
