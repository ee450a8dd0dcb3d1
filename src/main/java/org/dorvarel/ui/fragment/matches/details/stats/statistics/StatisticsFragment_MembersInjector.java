/*
 * Dagger members injector for StatisticsFragment. It holds a provider of StatisticsInteractor and,
 * on each injectMembers call, takes one instance from it and writes it into the fragment's
 * package-visible field.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.StatisticsInteractor;

public final class StatisticsFragment_MembersInjector
    implements MembersInjector<StatisticsFragment> {
  private final Provider<StatisticsInteractor> statisticsInteractorProvider;

  public StatisticsFragment_MembersInjector(
      Provider<StatisticsInteractor> statisticsInteractorProvider) {
    this.statisticsInteractorProvider = statisticsInteractorProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<StatisticsInteractor> statisticsInteractorProvider) {
    return new StatisticsFragment_MembersInjector(statisticsInteractorProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Each injection asks the provider again, so whether fragments share an interactor depends on
    // how the provider is scoped.
    injectStatisticsInteractor(instance, statisticsInteractorProvider.get());
  }

  public static void injectStatisticsInteractor(StatisticsFragment instance,
      StatisticsInteractor statisticsInteractor) {
    // Assigns the field directly, which is why the fragment's statisticsInteractor field cannot be
    // private.
    instance.statisticsInteractor = statisticsInteractor;
  }
}
