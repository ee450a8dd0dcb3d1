/*
 * Dagger factory for UnlocksShopInteractor: each get() call creates a new UnlocksShopInteractor
 * from the provider's current Context, and create() wraps a provider in a factory.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlocksShopInteractor_Factory implements Factory<UnlocksShopInteractor> {
  private final Provider<Context> contextProvider;

  public UnlocksShopInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnlocksShopInteractor get() {
    return new UnlocksShopInteractor(contextProvider.get());
  }

  public static UnlocksShopInteractor_Factory create(Provider<Context> contextProvider) {
    return new UnlocksShopInteractor_Factory(contextProvider);
  }
}
