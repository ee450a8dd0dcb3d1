/*
 * Supplies GetSupportMessageInteractor objects through Dagger's Factory interface: create wraps a
 * Context provider, and each get call asks that provider for a Context and builds a new interactor
 * from it.
 */
package org.dorvarel.model.remote.api.rest.messaging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSupportMessageInteractor_Factory implements Factory<GetSupportMessageInteractor> {
  private final Provider<Context> contextProvider;

  public GetSupportMessageInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetSupportMessageInteractor get() {
    // A new interactor is made on every call, since this factory keeps no instance of its own.
    return new GetSupportMessageInteractor(contextProvider.get());
  }

  public static GetSupportMessageInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetSupportMessageInteractor_Factory(contextProvider);
  }
}
