/*
 * Dagger factory for ShopEnergyInteractor. The Context provider is resolved only inside get(),
 * which constructs a fresh interactor on every call.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopEnergyInteractor_Factory implements Factory<ShopEnergyInteractor> {
  private final Provider<Context> contextProvider;

  public ShopEnergyInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopEnergyInteractor get() {
    return new ShopEnergyInteractor(contextProvider.get());
  }

  public static ShopEnergyInteractor_Factory create(Provider<Context> contextProvider) {
    return new ShopEnergyInteractor_Factory(contextProvider);
  }
}
