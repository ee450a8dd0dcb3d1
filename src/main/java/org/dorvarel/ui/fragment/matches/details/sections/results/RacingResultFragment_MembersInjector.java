/*
 * Fills RacingResultFragment's two injected fields through Dagger's MembersInjector. The
 * constructor or create keeps a provider for the details interactor and one for ResultsService.
 * injectMembers takes one value from each provider and writes it through a static setter that
 * assigns the field directly.
 */
package org.dorvarel.ui.fragment.matches.details.sections.results;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.results.ResultsService;

public final class RacingResultFragment_MembersInjector implements MembersInjector<RacingResultFragment> {
  /**
   * These providers are read only inside injectMembers, not when the injector is built.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<ResultsService> resultsServiceProvider;

  public RacingResultFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<ResultsService> resultsServiceProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.resultsServiceProvider = resultsServiceProvider;
  }

  public static MembersInjector<RacingResultFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<ResultsService> resultsServiceProvider) {
    return new RacingResultFragment_MembersInjector(matchesDetailsRequestInteractorProvider, resultsServiceProvider);
  }

  @Override
  public void injectMembers(RacingResultFragment instance) {
    // Each call to injectMembers takes one value from each provider, with the interactor first and
    // the service second.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectResultsService(instance, resultsServiceProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(RacingResultFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectResultsService(RacingResultFragment instance,
      ResultsService resultsService) {
    // The value is stored exactly as passed, including null.
    instance.resultsService = resultsService;
  }
}
