/*
 * Dagger Factory for CasinoAuthInteractor. Each get() call builds a new instance from the Context
 * the provider hands back at that moment, and the factory itself caches nothing.
 */
package org.dorvarel.model.remote.api.rest.casino;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasinoAuthInteractor_Factory implements Factory<CasinoAuthInteractor> {
  private final Provider<Context> contextProvider;

  public CasinoAuthInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CasinoAuthInteractor get() {
    // A new interactor is built on every call, so reuse of a single instance has to come from
    // whatever holds this factory.
    return new CasinoAuthInteractor(contextProvider.get());
  }

  public static CasinoAuthInteractor_Factory create(Provider<Context> contextProvider) {
    return new CasinoAuthInteractor_Factory(contextProvider);
  }
}
