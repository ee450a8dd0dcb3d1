/*
 * Creates StatisticsInteractor for the injection graph, fetching a Context from its provider per
 * call.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsInteractor_Factory implements Factory<StatisticsInteractor> {
  private final Provider<Context> contextProvider;

  public StatisticsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticsInteractor get() {
    // Builds a new interactor every call. Sharing one is left to whatever caches this factory.
    return new StatisticsInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static StatisticsInteractor_Factory create(Provider<Context> contextProvider) {
    return new StatisticsInteractor_Factory(contextProvider);
  }
}
