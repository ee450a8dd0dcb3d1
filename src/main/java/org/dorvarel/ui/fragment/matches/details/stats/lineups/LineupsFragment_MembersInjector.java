/*
 * Dagger member injector for LineupsFragment: injectMembers takes a LineupsInteractor and a
 * MatchesDetailsRequestInteractor from their providers and assigns them to the fragment's
 * package-visible fields, lineups first and details second. Both fields must be set before the
 * first load, because the details listener goes on to call the lineups interactor.
 */
package org.dorvarel.ui.fragment.matches.details.stats.lineups;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.LineupsInteractor;

public final class LineupsFragment_MembersInjector implements MembersInjector<LineupsFragment> {
  /**
   * Supplies the interactor for the second request, the lineups.
   */
  private final Provider<LineupsInteractor> lineupsInteractorProvider;

  /**
   * Supplies the interactor for the first request, the match details.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  public LineupsFragment_MembersInjector(Provider<LineupsInteractor> lineupsInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    this.lineupsInteractorProvider = lineupsInteractorProvider;
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
  }

  /**
   * Factory equivalent to the constructor; the providers are stored and not resolved until
   * injectMembers runs.
   */
  public static MembersInjector<LineupsFragment> create(
      Provider<LineupsInteractor> lineupsInteractorProvider,
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider) {
    return new LineupsFragment_MembersInjector(lineupsInteractorProvider, matchesDetailsRequestInteractorProvider);
  }

  @Override
  public void injectMembers(LineupsFragment instance) {
    injectLineupsInteractor(instance, lineupsInteractorProvider.get());
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
  }

  /**
   * Each static setter writes one field and can be called on its own, overwriting any value
   * already there.
   */
  public static void injectLineupsInteractor(LineupsFragment instance,
      LineupsInteractor lineupsInteractor) {
    instance.lineupsInteractor = lineupsInteractor;
  }

  public static void injectMatchesDetailsRequestInteractor(LineupsFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }
}
