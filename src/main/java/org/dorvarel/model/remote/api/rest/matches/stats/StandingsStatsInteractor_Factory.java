/*
 * Creates StandingsStatsInteractor for the injection graph, fetching a Context from its provider
 * on each get.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsStatsInteractor_Factory implements Factory<StandingsStatsInteractor> {
  private final Provider<Context> contextProvider;

  public StandingsStatsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StandingsStatsInteractor get() {
    // A new interactor is built every call. Any sharing implied by @Singleton has to come from
    // whatever caches this factory.
    return new StandingsStatsInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static StandingsStatsInteractor_Factory create(Provider<Context> contextProvider) {
    return new StandingsStatsInteractor_Factory(contextProvider);
  }
}
