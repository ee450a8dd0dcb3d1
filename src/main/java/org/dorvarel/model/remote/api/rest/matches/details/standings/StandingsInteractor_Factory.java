/*
 * Creates StandingsInteractor for the injection graph, pulling a Context from its provider each
 * time an instance is asked for.
 */
package org.dorvarel.model.remote.api.rest.matches.details.standings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsInteractor_Factory implements Factory<StandingsInteractor> {
  private final Provider<Context> contextProvider;

  public StandingsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StandingsInteractor get() {
    // A new interactor is built on every call. Any sharing that @Singleton implies must come from
    // whatever caches this factory.
    return new StandingsInteractor(contextProvider.get());
  }

  /**
   * Static helper, the same as calling the constructor.
   */
  public static StandingsInteractor_Factory create(Provider<Context> contextProvider) {
    return new StandingsInteractor_Factory(contextProvider);
  }
}
