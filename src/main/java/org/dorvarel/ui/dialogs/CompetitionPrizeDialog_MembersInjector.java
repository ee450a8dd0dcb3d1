/*
 * Sets the dialog's one injected field, the competition prizes interactor, from a Dagger provider.
 * injectMembers takes one value from the provider per call and stores it through the static
 * helper, which the component can also call directly.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.GetCompetitionPrizesInteractor;

public final class CompetitionPrizeDialog_MembersInjector implements MembersInjector<CompetitionPrizeDialog> {
  private final Provider<GetCompetitionPrizesInteractor> getCompetitionPrizesInteractorProvider;

  public CompetitionPrizeDialog_MembersInjector(
      Provider<GetCompetitionPrizesInteractor> getCompetitionPrizesInteractorProvider) {
    this.getCompetitionPrizesInteractorProvider = getCompetitionPrizesInteractorProvider;
  }

  public static MembersInjector<CompetitionPrizeDialog> create(
      Provider<GetCompetitionPrizesInteractor> getCompetitionPrizesInteractorProvider) {
    return new CompetitionPrizeDialog_MembersInjector(getCompetitionPrizesInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionPrizeDialog instance) {
    injectGetCompetitionPrizesInteractor(instance, getCompetitionPrizesInteractorProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the dialog's package.
   */
  public static void injectGetCompetitionPrizesInteractor(CompetitionPrizeDialog instance,
      GetCompetitionPrizesInteractor getCompetitionPrizesInteractor) {
    instance.getCompetitionPrizesInteractor = getCompetitionPrizesInteractor;
  }
}
