/*
 * Supplies CompleteMissionInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call reads that provider and builds a new interactor from it.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteMissionInteractor_Factory implements Factory<CompleteMissionInteractor> {
  private final Provider<Context> contextProvider;

  public CompleteMissionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompleteMissionInteractor get() {
    // Each call produces a new interactor, since this factory holds none of its own.
    return new CompleteMissionInteractor(contextProvider.get());
  }

  public static CompleteMissionInteractor_Factory create(Provider<Context> contextProvider) {
    return new CompleteMissionInteractor_Factory(contextProvider);
  }
}
