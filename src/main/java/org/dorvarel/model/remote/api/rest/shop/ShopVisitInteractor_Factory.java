/*
 * Builds ShopVisitInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopVisitInteractor_Factory implements Factory<ShopVisitInteractor> {
  private final Provider<Context> contextProvider;

  public ShopVisitInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopVisitInteractor get() {
    // Each get() constructs a new interactor.
    return new ShopVisitInteractor(contextProvider.get());
  }

  /**
   * Static factory creator.
   */
  public static ShopVisitInteractor_Factory create(Provider<Context> contextProvider) {
    return new ShopVisitInteractor_Factory(contextProvider);
  }
}
