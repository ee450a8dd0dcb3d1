/*
 * Sets the interactor field of a CompetitionMatchSlide from a provider, either through
 * injectMembers() or by calling the static setter directly with a ready instance.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;

public final class CompetitionMatchSlide_MembersInjector
    implements MembersInjector<CompetitionMatchSlide> {
  private final Provider<MatchesDetailsRequestInteractor>
      matchesDetailsRequestInteractorProvider;

  public CompetitionMatchSlide_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  public static MembersInjector<CompetitionMatchSlide> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new CompetitionMatchSlide_MembersInjector(matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(CompetitionMatchSlide instance) {
    // The provider is asked for a value on each call, so whether two slides share one interactor
    // depends on how the provider was bound.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(CompetitionMatchSlide instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    // Writes the field directly, which works because the field has no access modifier and this
    // class is in the same package.
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
