/*
 * Dagger members injector for StatisticsTabFragment. It keeps a StatisticsInteractor provider and,
 * on injectMembers, gets one instance from it and writes it into the fragment's package-visible
 * field.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.StatisticsInteractor;

public final class StatisticsTabFragment_MembersInjector
    implements MembersInjector<StatisticsTabFragment> {
  private final Provider<StatisticsInteractor> statisticsInteractorProvider;

  public StatisticsTabFragment_MembersInjector(
      Provider<StatisticsInteractor> statisticsInteractorProvider) {
    this.statisticsInteractorProvider = statisticsInteractorProvider;
  }

  public static MembersInjector<StatisticsTabFragment> create(
      Provider<StatisticsInteractor> statisticsInteractorProvider) {
    return new StatisticsTabFragment_MembersInjector(statisticsInteractorProvider);
  }

  @Override
  public void injectMembers(StatisticsTabFragment instance) {
    // The provider is queried on every injection, so sharing between tabs follows the provider's
    // scope.
    injectStatisticsInteractor(instance, statisticsInteractorProvider.get());
  }

  public static void injectStatisticsInteractor(StatisticsTabFragment instance,
      StatisticsInteractor statisticsInteractor) {
    // Direct field write, so the fragment's statisticsInteractor must stay non-private.
    instance.statisticsInteractor = statisticsInteractor;
  }
}
