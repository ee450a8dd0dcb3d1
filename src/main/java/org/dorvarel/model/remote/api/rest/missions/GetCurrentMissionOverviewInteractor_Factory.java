/*
 * Supplies GetCurrentMissionOverviewInteractor objects through Dagger's Factory interface: create
 * wraps a Context provider, and each get call reads that provider and constructs a fresh
 * interactor with the Context it returns.
 */
package org.dorvarel.model.remote.api.rest.missions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentMissionOverviewInteractor_Factory implements Factory<GetCurrentMissionOverviewInteractor> {
  private final Provider<Context> contextProvider;

  public GetCurrentMissionOverviewInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCurrentMissionOverviewInteractor get() {
    // The provider is queried on every call, and a new interactor is returned each time.
    return new GetCurrentMissionOverviewInteractor(contextProvider.get());
  }

  public static GetCurrentMissionOverviewInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetCurrentMissionOverviewInteractor_Factory(contextProvider);
  }
}
