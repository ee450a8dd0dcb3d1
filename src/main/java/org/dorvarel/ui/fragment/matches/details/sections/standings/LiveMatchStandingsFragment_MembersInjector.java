/*
 * Fills LiveMatchStandingsFragment's two @Inject fields from Dagger providers. injectMembers takes
 * one instance from each provider and assigns it through the static setters. The setters write the
 * package-private fields directly, which only works because this class is in the fragment's
 * package.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.standings.StandingsInteractor;

public final class LiveMatchStandingsFragment_MembersInjector implements MembersInjector<LiveMatchStandingsFragment> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<StandingsInteractor> standingsInteractorProvider;

  public LiveMatchStandingsFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StandingsInteractor> standingsInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.standingsInteractorProvider = standingsInteractorProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<LiveMatchStandingsFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StandingsInteractor> standingsInteractorProvider) {
    return new LiveMatchStandingsFragment_MembersInjector(
        matchesDetailsRequestInteractorProvider, standingsInteractorProvider);
  }

  @Override
  public void injectMembers(LiveMatchStandingsFragment instance) {
    // get() is called again on every injection, so the provider's scoping decides whether
    // fragments share an interactor instance.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectStandingsInteractor(instance, standingsInteractorProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(
      LiveMatchStandingsFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectStandingsInteractor(
      LiveMatchStandingsFragment instance, StandingsInteractor standingsInteractor) {
    instance.standingsInteractor = standingsInteractor;
  }
}
