/*
 * Sets CompetitionRankingTab's two @Inject fields from Dagger providers. injectMembers asks each
 * provider for its value at the moment it runs, and the static inject methods each write a single
 * field without needing an injector instance. The fields have no access modifier, which is why
 * this class has to sit in the tab's package.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipantRankInteractor;
import org.dorvarel.services.user.UserService;

public final class CompetitionRankingTab_MembersInjector implements MembersInjector<CompetitionRankingTab> {
  /**
   * Supplies the rank interactor each time injectMembers runs.
   */
  private final Provider<GetCompetitionParticipantRankInteractor> getCompetitionParticipantRankInteractorProvider;

  private final Provider<UserService> userServiceProvider;

  public CompetitionRankingTab_MembersInjector(
      Provider<GetCompetitionParticipantRankInteractor> getCompetitionParticipantRankInteractorProvider,
      Provider<UserService> userServiceProvider) {
    this.getCompetitionParticipantRankInteractorProvider = getCompetitionParticipantRankInteractorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor and passes them through
   * unchanged.
   */
  public static MembersInjector<CompetitionRankingTab> create(
      Provider<GetCompetitionParticipantRankInteractor> getCompetitionParticipantRankInteractorProvider,
      Provider<UserService> userServiceProvider) {
    return new CompetitionRankingTab_MembersInjector(getCompetitionParticipantRankInteractorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(CompetitionRankingTab instance) {
    // The interactor is injected first and the user service second, and both values are read from
    // their providers at this point.
    injectGetCompetitionParticipantRankInteractor(instance, getCompetitionParticipantRankInteractorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectGetCompetitionParticipantRankInteractor(CompetitionRankingTab instance,
      GetCompetitionParticipantRankInteractor getCompetitionParticipantRankInteractor) {
    instance.getCompetitionParticipantRankInteractor = getCompetitionParticipantRankInteractor;
  }

  /**
   * Writes the field directly, so the tab sees this value as soon as the call returns.
   */
  public static void injectUserService(CompetitionRankingTab instance, UserService userService) {
    instance.userService = userService;
  }
}
