/*
 * Supplies GetBetcoinsForTicketsInteractor objects for injection. It holds a Provider of Context,
 * and each get() call builds a new interactor with whatever Context that provider returns at that
 * moment.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBetcoinsForTicketsInteractor_Factory implements Factory<GetBetcoinsForTicketsInteractor> {
  private final Provider<Context> contextProvider;

  public GetBetcoinsForTicketsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetBetcoinsForTicketsInteractor get() {
    return new GetBetcoinsForTicketsInteractor(contextProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns a factory bound to the given provider.
   */
  public static GetBetcoinsForTicketsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetBetcoinsForTicketsInteractor_Factory(contextProvider);
  }
}
