/*
 * Fills the four @Inject fields of BottomMatchArenaFragment from Dagger providers. An instance is
 * built through create. injectMembers then asks each provider for a value in a fixed order and
 * writes it straight into the fragment's package-private fields. The static inject methods set one
 * field each and can also be called on their own.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.results.ResultsService;
import org.dorvarel.services.scores.SubscoreService;

public final class BottomMatchArenaFragment_MembersInjector
    implements MembersInjector<BottomMatchArenaFragment> {
  /**
   * Providers are kept instead of values, so each injection asks for its instance at that moment.
   */
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<SubscoreService> subscoreServiceProvider;

  private final Provider<ResultsService> resultsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BottomMatchArenaFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<ResultsService> resultsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.subscoreServiceProvider = subscoreServiceProvider;
    this.resultsServiceProvider = resultsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BottomMatchArenaFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<SubscoreService> subscoreServiceProvider,
      Provider<ResultsService> resultsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BottomMatchArenaFragment_MembersInjector(
        matchesDetailsRequestInteractorProvider,
        subscoreServiceProvider,
        resultsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * get is called on every injection, so the provider's scope decides whether two fragments share
   * an instance.
   */
  @Override
  public void injectMembers(BottomMatchArenaFragment instance) {
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectSubscoreService(instance, subscoreServiceProvider.get());
    injectResultsService(instance, resultsServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * A direct field write, which only works because the field is not private and this class is in
   * the fragment's package.
   */
  public static void injectMatchesDetailsRequestInteractor(
      BottomMatchArenaFragment instance,
      MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectSubscoreService(
      BottomMatchArenaFragment instance, SubscoreService subscoreService) {
    instance.subscoreService = subscoreService;
  }

  public static void injectResultsService(
      BottomMatchArenaFragment instance, ResultsService resultsService) {
    instance.resultsService = resultsService;
  }

  public static void injectAnalyticsService(
      BottomMatchArenaFragment instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
