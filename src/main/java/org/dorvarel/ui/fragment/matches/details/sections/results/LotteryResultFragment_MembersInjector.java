/*
 * Fills LotteryResultFragment's two injected fields through Dagger's MembersInjector. The
 * constructor or create keeps a provider for the details interactor and one for ResultsService.
 * injectMembers takes one value from each provider and writes it through a static setter that
 * assigns the field directly.
 */
package org.dorvarel.ui.fragment.matches.details.sections.results;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.results.ResultsService;

public final class LotteryResultFragment_MembersInjector implements MembersInjector<LotteryResultFragment> {
  /**
   * These providers are read only inside injectMembers, not when the injector is built.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<ResultsService> resultsServiceProvider;

  public LotteryResultFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<ResultsService> resultsServiceProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.resultsServiceProvider = resultsServiceProvider;
  }

  public static MembersInjector<LotteryResultFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<ResultsService> resultsServiceProvider) {
    return new LotteryResultFragment_MembersInjector(matchesDetailsRequestInteractorProvider, resultsServiceProvider);
  }

  @Override
  public void injectMembers(LotteryResultFragment instance) {
    // Both fields are filled before onViewCreated calls the interactor, as long as injection
    // happens in onCreate.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectResultsService(instance, resultsServiceProvider.get());
  }

  public static void injectMatchesDetailsRequestInteractor(LotteryResultFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    // The value is stored exactly as passed, including null.
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectResultsService(LotteryResultFragment instance,
      ResultsService resultsService) {
    instance.resultsService = resultsService;
  }
}
