/*
 * Dagger Factory for GetTokenInteractor. It keeps the Context provider, and each get() builds a
 * new interactor from a Context freshly obtained from it.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTokenInteractor_Factory implements Factory<GetTokenInteractor> {
  private final Provider<Context> contextProvider;

  public GetTokenInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTokenInteractor get() {
    return new GetTokenInteractor(contextProvider.get());
  }

  public static GetTokenInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetTokenInteractor_Factory(contextProvider);
  }
}
