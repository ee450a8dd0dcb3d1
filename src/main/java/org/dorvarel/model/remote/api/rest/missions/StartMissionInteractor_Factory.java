/*
 * Supplies StartMissionInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call reads that provider and builds a new interactor from it.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartMissionInteractor_Factory implements Factory<StartMissionInteractor> {
  private final Provider<Context> contextProvider;

  public StartMissionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StartMissionInteractor get() {
    // Each call gives back a separate interactor, since none is kept here.
    return new StartMissionInteractor(contextProvider.get());
  }

  public static StartMissionInteractor_Factory create(Provider<Context> contextProvider) {
    return new StartMissionInteractor_Factory(contextProvider);
  }
}
