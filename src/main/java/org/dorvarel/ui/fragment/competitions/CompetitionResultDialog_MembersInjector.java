/*
 * Fills the two @Inject fields of CompetitionResultDialog from the providers it holds. Each
 * injection asks every provider for a fresh get(), then writes the result straight into the
 * package-visible fields. This is why those fields in the dialog are not private.
 */
package org.dorvarel.ui.fragment.competitions;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationDetailsInteractor;
import org.dorvarel.services.user.UserService;

public final class CompetitionResultDialog_MembersInjector implements MembersInjector<CompetitionResultDialog> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider;

  public CompetitionResultDialog_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider) {
    this.userServiceProvider = userServiceProvider;
    this.participationDetailsInteractorProvider = participationDetailsInteractorProvider;
  }

  /**
   * Factory that does the same as the constructor. It only keeps the two providers.
   */
  public static MembersInjector<CompetitionResultDialog> create(
      Provider<UserService> userServiceProvider,
      Provider<GetCompetitionParticipationDetailsInteractor> participationDetailsInteractorProvider) {
    return new CompetitionResultDialog_MembersInjector(userServiceProvider, participationDetailsInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionResultDialog instance) {
    injectUserService(instance, userServiceProvider.get());
    injectParticipationDetailsInteractor(instance, participationDetailsInteractorProvider.get());
  }

  /**
   * Static so a single field can be set on its own with a given value, without going through a
   * provider.
   */
  public static void injectUserService(CompetitionResultDialog instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectParticipationDetailsInteractor(CompetitionResultDialog instance,
      GetCompetitionParticipationDetailsInteractor participationDetailsInteractor) {
    instance.participationDetailsInteractor = participationDetailsInteractor;
  }
}
