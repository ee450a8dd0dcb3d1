/*
 * Supplies GetCurrentMissionInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call reads that provider and builds a new interactor from it.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentMissionInteractor_Factory implements Factory<GetCurrentMissionInteractor> {
  private final Provider<Context> contextProvider;

  public GetCurrentMissionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCurrentMissionInteractor get() {
    // A fresh interactor is built on every call; this factory keeps no instance.
    return new GetCurrentMissionInteractor(contextProvider.get());
  }

  public static GetCurrentMissionInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetCurrentMissionInteractor_Factory(contextProvider);
  }
}
