/*
 * Creates LineupsInteractor for the injection graph, fetching a Context from its provider each
 * time.
 */
package org.dorvarel.model.remote.api.rest.matches.stats;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineupsInteractor_Factory implements Factory<LineupsInteractor> {
  private final Provider<Context> contextProvider;

  public LineupsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LineupsInteractor get() {
    // Each call builds a new interactor. Any single shared instance must come from whatever caches
    // this factory.
    return new LineupsInteractor(contextProvider.get());
  }

  /**
   * Static helper equal to the constructor.
   */
  public static LineupsInteractor_Factory create(Provider<Context> contextProvider) {
    return new LineupsInteractor_Factory(contextProvider);
  }
}
