/*
 * Dagger Factory for GetTipsInteractor. Each get() takes a fresh Context from the stored provider
 * and passes it to a new interactor. The static create method only wraps the provider.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTipsInteractor_Factory implements Factory<GetTipsInteractor> {
  private final Provider<Context> contextProvider;

  public GetTipsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetTipsInteractor get() {
    return new GetTipsInteractor(contextProvider.get());
  }

  public static GetTipsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetTipsInteractor_Factory(contextProvider);
  }
}
