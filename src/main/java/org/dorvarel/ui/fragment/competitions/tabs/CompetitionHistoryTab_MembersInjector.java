/*
 * Supplies the one injected dependency of CompetitionHistoryTab. The provider is stored by the
 * constructor or by create. injectMembers calls it on each injection and writes the result into
 * the tab's getCompetitionsActiveInteractor field through the static inject method, which can also
 * be called alone.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationsInteractor;

public final class CompetitionHistoryTab_MembersInjector implements MembersInjector<CompetitionHistoryTab> {
  private final Provider<GetCompetitionParticipationsInteractor> getCompetitionsActiveInteractorProvider;

  public CompetitionHistoryTab_MembersInjector(
      Provider<GetCompetitionParticipationsInteractor> getCompetitionsActiveInteractorProvider) {
    this.getCompetitionsActiveInteractorProvider = getCompetitionsActiveInteractorProvider;
  }

  public static MembersInjector<CompetitionHistoryTab> create(
      Provider<GetCompetitionParticipationsInteractor> getCompetitionsActiveInteractorProvider) {
    return new CompetitionHistoryTab_MembersInjector(getCompetitionsActiveInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionHistoryTab instance) {
    // The provider is asked again on every call, so a second injection may replace the interactor
    // the tab already holds.
    injectGetCompetitionsActiveInteractor(instance, getCompetitionsActiveInteractorProvider.get());
  }

  public static void injectGetCompetitionsActiveInteractor(
      CompetitionHistoryTab instance, GetCompetitionParticipationsInteractor getCompetitionsActiveInteractor) {
    instance.getCompetitionsActiveInteractor = getCompetitionsActiveInteractor;
  }
}
