/*
 * Builds ShopRewardInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRewardInteractor_Factory implements Factory<ShopRewardInteractor> {
  private final Provider<Context> contextProvider;

  public ShopRewardInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopRewardInteractor get() {
    // Constructs a separate interactor on every get().
    return new ShopRewardInteractor(contextProvider.get());
  }

  /**
   * Static factory creator.
   */
  public static ShopRewardInteractor_Factory create(Provider<Context> contextProvider) {
    return new ShopRewardInteractor_Factory(contextProvider);
  }
}
