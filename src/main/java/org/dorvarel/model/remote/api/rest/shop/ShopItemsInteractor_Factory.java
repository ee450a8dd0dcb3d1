/*
 * Builds ShopItemsInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopItemsInteractor_Factory implements Factory<ShopItemsInteractor> {
  private final Provider<Context> contextProvider;

  public ShopItemsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopItemsInteractor get() {
    // Each get() resolves a Context and returns a newly built interactor.
    return new ShopItemsInteractor(contextProvider.get());
  }

  /**
   * Static factory creator.
   */
  public static ShopItemsInteractor_Factory create(Provider<Context> contextProvider) {
    return new ShopItemsInteractor_Factory(contextProvider);
  }
}
