/*
 * Supplies ExchangeTicketsInteractor instances built from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeTicketsInteractor_Factory implements Factory<ExchangeTicketsInteractor> {
  private final Provider<Context> contextProvider;

  public ExchangeTicketsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeTicketsInteractor get() {
    // A fresh interactor is built on each get(), using the Context fetched from the provider at
    // that moment.
    return new ExchangeTicketsInteractor(contextProvider.get());
  }

  /**
   * Wraps the given provider in a new factory without calling it yet.
   */
  public static ExchangeTicketsInteractor_Factory create(Provider<Context> contextProvider) {
    return new ExchangeTicketsInteractor_Factory(contextProvider);
  }
}
