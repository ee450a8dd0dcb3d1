/*
 * Dagger Factory for GetLevelInfoInteractor. Each get() asks the stored provider for a Context and
 * passes it to a new interactor. The create method only wraps the provider.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLevelInfoInteractor_Factory implements Factory<GetLevelInfoInteractor> {
  private final Provider<Context> contextProvider;

  public GetLevelInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLevelInfoInteractor get() {
    return new GetLevelInfoInteractor(contextProvider.get());
  }

  public static GetLevelInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetLevelInfoInteractor_Factory(contextProvider);
  }
}
