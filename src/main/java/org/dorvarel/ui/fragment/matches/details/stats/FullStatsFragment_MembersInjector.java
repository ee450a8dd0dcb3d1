/*
 * Dagger member injector that fills FullStatsFragment's two interactor fields from providers.
 * injectMembers asks each provider for a value on every call and hands it to the static inject
 * methods. Those methods set the fields directly, so the fields must stay non-private and in this
 * package.
 */
package org.dorvarel.ui.fragment.matches.details.stats;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StatsHeaderInteractor;

public final class FullStatsFragment_MembersInjector implements MembersInjector<FullStatsFragment> {
  private final Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider;

  private final Provider<StatsHeaderInteractor> statsHeaderInteractorProvider;

  public FullStatsFragment_MembersInjector(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StatsHeaderInteractor> statsHeaderInteractorProvider) {
    this.matchesDetailsRequestInteractorProvider = matchesDetailsRequestInteractorProvider;
    this.statsHeaderInteractorProvider = statsHeaderInteractorProvider;
  }

  public static MembersInjector<FullStatsFragment> create(
      Provider<MatchesDetailsRequestInteractor> matchesDetailsRequestInteractorProvider,
      Provider<StatsHeaderInteractor> statsHeaderInteractorProvider) {
    return new FullStatsFragment_MembersInjector(
        matchesDetailsRequestInteractorProvider, statsHeaderInteractorProvider);
  }

  @Override
  public void injectMembers(FullStatsFragment instance) {
    // Both providers are queried on every injection. Whether that yields a new instance depends on
    // the provider's scope.
    injectMatchesDetailsRequestInteractor(instance, matchesDetailsRequestInteractorProvider.get());
    injectStatsHeaderInteractor(instance, statsHeaderInteractorProvider.get());
  }

  /**
   * Public and static, so a field can be set without going through a provider.
   */
  public static void injectMatchesDetailsRequestInteractor(
      FullStatsFragment instance, MatchesDetailsRequestInteractor matchesDetailsRequestInteractor) {
    instance.matchesDetailsRequestInteractor = matchesDetailsRequestInteractor;
  }

  public static void injectStatsHeaderInteractor(
      FullStatsFragment instance, StatsHeaderInteractor statsHeaderInteractor) {
    instance.statsHeaderInteractor = statsHeaderInteractor;
  }
}
