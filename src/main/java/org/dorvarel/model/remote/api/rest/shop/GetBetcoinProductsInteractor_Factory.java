/*
 * Creates GetBetcoinProductsInteractor objects with a Context taken from the injected provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBetcoinProductsInteractor_Factory implements Factory<GetBetcoinProductsInteractor> {
  private final Provider<Context> contextProvider;

  public GetBetcoinProductsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GetBetcoinProductsInteractor get() {
    // Calls contextProvider.get() each time, so every get() yields a separate interactor.
    return new GetBetcoinProductsInteractor(contextProvider.get());
  }

  /**
   * Same as calling the constructor with the same provider.
   */
  public static GetBetcoinProductsInteractor_Factory create(Provider<Context> contextProvider) {
    return new GetBetcoinProductsInteractor_Factory(contextProvider);
  }
}
