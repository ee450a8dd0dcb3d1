/*
 * Builds ExchangeTicketsDirectlyInteractor instances for the dagger graph from an injected Context
 * provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeTicketsDirectlyInteractor_Factory implements Factory<ExchangeTicketsDirectlyInteractor> {
  private final Provider<Context> contextProvider;

  public ExchangeTicketsDirectlyInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeTicketsDirectlyInteractor get() {
    // Each get() asks the provider for a Context and constructs a new interactor. The factory
    // keeps no instance of its own.
    return new ExchangeTicketsDirectlyInteractor(contextProvider.get());
  }

  public static ExchangeTicketsDirectlyInteractor_Factory create(
      Provider<Context> contextProvider) {
    return new ExchangeTicketsDirectlyInteractor_Factory(contextProvider);
  }
}
