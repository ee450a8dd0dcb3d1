/*
 * Injects the one dependency of SelectBetForChallengeDialog, a MatchesDetailsRequestInteractor.
 * Each injectMembers call asks the provider for an instance and writes it to the dialog's
 * package-visible field through a static setter, which can also be called alone.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class SelectBetForChallengeDialog_MembersInjector implements MembersInjector<SelectBetForChallengeDialog> {
  /**
   * The provider is held instead of the interactor, so each injection receives whatever instance
   * the provider returns at that moment.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public SelectBetForChallengeDialog_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<SelectBetForChallengeDialog> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new SelectBetForChallengeDialog_MembersInjector(matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(SelectBetForChallengeDialog instance) {
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(
      SelectBetForChallengeDialog instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
