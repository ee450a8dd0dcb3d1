/*
 * Dagger Factory for ExchangeAllTicketsInteractor. It stores the Context provider from create or
 * the constructor, and each get() asks that provider for a Context and builds a new interactor
 * from it.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeAllTicketsInteractor_Factory implements Factory<ExchangeAllTicketsInteractor> {
  private final Provider<Context> contextProvider;

  public ExchangeAllTicketsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeAllTicketsInteractor get() {
    return new ExchangeAllTicketsInteractor(contextProvider.get());
  }

  public static ExchangeAllTicketsInteractor_Factory create(Provider<Context> contextProvider) {
    return new ExchangeAllTicketsInteractor_Factory(contextProvider);
  }
}
