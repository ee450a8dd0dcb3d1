/*
 * Dagger factory for TicketsShopInteractor: get() builds a new TicketsShopInteractor from whatever
 * Context the provider supplies at that moment, and create() wraps a provider in a factory.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsShopInteractor_Factory implements Factory<TicketsShopInteractor> {
  private final Provider<Context> contextProvider;

  public TicketsShopInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketsShopInteractor get() {
    return new TicketsShopInteractor(contextProvider.get());
  }

  public static TicketsShopInteractor_Factory create(Provider<Context> contextProvider) {
    return new TicketsShopInteractor_Factory(contextProvider);
  }
}
