/*
 * Creates StatsHeaderInteractor for the injection graph, pulling a Context from its provider each
 * time one is asked for.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsHeaderInteractor_Factory implements Factory<StatsHeaderInteractor> {
  private final Provider<Context> contextProvider;

  public StatsHeaderInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatsHeaderInteractor get() {
    // A new interactor is built every call. Any single shared instance must come from whatever
    // caches this factory.
    return new StatsHeaderInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static StatsHeaderInteractor_Factory create(Provider<Context> contextProvider) {
    return new StatsHeaderInteractor_Factory(contextProvider);
  }
}
