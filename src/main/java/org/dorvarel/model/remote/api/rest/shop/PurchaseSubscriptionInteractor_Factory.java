/*
 * Builds PurchaseSubscriptionInteractor instances from an injected Context provider.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSubscriptionInteractor_Factory implements Factory<PurchaseSubscriptionInteractor> {
  private final Provider<Context> contextProvider;

  public PurchaseSubscriptionInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseSubscriptionInteractor get() {
    // A new interactor is constructed on each call, with the Context resolved at that moment.
    return new PurchaseSubscriptionInteractor(contextProvider.get());
  }

  /**
   * Creates a factory holding the given provider.
   */
  public static PurchaseSubscriptionInteractor_Factory create(Provider<Context> contextProvider) {
    return new PurchaseSubscriptionInteractor_Factory(contextProvider);
  }
}
