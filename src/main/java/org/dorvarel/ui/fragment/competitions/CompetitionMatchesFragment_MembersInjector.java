/*
 * Sets a CompetitionMatchesFragment's single injected field, its competition matches interactor,
 * from the provider given at construction. injectMembers takes one instance from the provider per
 * call and hands it to the static setter, which writes the package-visible field directly. Callers
 * that already hold an interactor can use that setter alone.
 */
package org.dorvarel.ui.fragment.competitions;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionMatchesInteractor;

public final class CompetitionMatchesFragment_MembersInjector implements MembersInjector<CompetitionMatchesFragment> {
  private final Provider<GetCompetitionMatchesInteractor> getCompetitionMatchesInteractorProvider;

  public CompetitionMatchesFragment_MembersInjector(
      Provider<GetCompetitionMatchesInteractor> getCompetitionMatchesInteractorProvider) {
    this.getCompetitionMatchesInteractorProvider = getCompetitionMatchesInteractorProvider;
  }

  public static MembersInjector<CompetitionMatchesFragment> create(
      Provider<GetCompetitionMatchesInteractor> getCompetitionMatchesInteractorProvider) {
    return new CompetitionMatchesFragment_MembersInjector(getCompetitionMatchesInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionMatchesFragment instance) {
    // The provider is asked once per injection; it decides whether that object is new or shared.
    injectGetCompetitionMatchesInteractor(instance, getCompetitionMatchesInteractorProvider.get());
  }

  public static void injectGetCompetitionMatchesInteractor(CompetitionMatchesFragment instance,
      GetCompetitionMatchesInteractor getCompetitionMatchesInteractor) {
    instance.getCompetitionMatchesInteractor = getCompetitionMatchesInteractor;
  }
}
