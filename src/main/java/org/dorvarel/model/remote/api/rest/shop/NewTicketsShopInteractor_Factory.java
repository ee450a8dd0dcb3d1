/*
 * Produces NewTicketsShopInteractor instances using a Context from the injected provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTicketsShopInteractor_Factory implements Factory<NewTicketsShopInteractor> {
  private final Provider<Context> contextProvider;

  public NewTicketsShopInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewTicketsShopInteractor get() {
    // Each get() resolves the Context and builds a new instance. The factory caches nothing.
    return new NewTicketsShopInteractor(contextProvider.get());
  }

  /**
   * Wraps the provider in a new factory.
   */
  public static NewTicketsShopInteractor_Factory create(Provider<Context> contextProvider) {
    return new NewTicketsShopInteractor_Factory(contextProvider);
  }
}
