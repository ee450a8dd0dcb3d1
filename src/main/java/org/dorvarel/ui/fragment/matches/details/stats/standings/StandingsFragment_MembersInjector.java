/*
 * Sets StandingsFragment's standingsStatsInteractor from a Provider. injectMembers requests an
 * instance from the provider on each call and delegates to the static setter, which writes the
 * package-visible field directly.
 */
package org.dorvarel.ui.fragment.matches.details.stats.standings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.matches.stats.StandingsStatsInteractor;

public final class StandingsFragment_MembersInjector implements MembersInjector<StandingsFragment> {
  private final Provider<StandingsStatsInteractor> standingsStatsInteractorProvider;

  public StandingsFragment_MembersInjector(
      Provider<StandingsStatsInteractor> standingsStatsInteractorProvider) {
    this.standingsStatsInteractorProvider = standingsStatsInteractorProvider;
  }

  public static MembersInjector<StandingsFragment> create(
      Provider<StandingsStatsInteractor> standingsStatsInteractorProvider) {
    return new StandingsFragment_MembersInjector(standingsStatsInteractorProvider);
  }

  @Override
  public void injectMembers(StandingsFragment instance) {
    // A fresh get() runs on every injection, so whether StandingsFragment instances share an
    // interactor depends on how the provider is scoped.
    injectStandingsStatsInteractor(instance, standingsStatsInteractorProvider.get());
  }

  public static void injectStandingsStatsInteractor(StandingsFragment instance,
      StandingsStatsInteractor standingsStatsInteractor) {
    // The field must stay non-private for this direct assignment from the same package.
    instance.standingsStatsInteractor = standingsStatsInteractor;
  }
}
