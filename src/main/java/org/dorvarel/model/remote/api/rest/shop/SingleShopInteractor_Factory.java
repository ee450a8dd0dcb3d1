/*
 * Dagger factory for SingleShopInteractor: each get() call takes the Context the provider
 * currently gives and passes it to a new SingleShopInteractor, and create() wraps a provider in a
 * factory.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleShopInteractor_Factory implements Factory<SingleShopInteractor> {
  private final Provider<Context> contextProvider;

  public SingleShopInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleShopInteractor get() {
    return new SingleShopInteractor(contextProvider.get());
  }

  public static SingleShopInteractor_Factory create(Provider<Context> contextProvider) {
    return new SingleShopInteractor_Factory(contextProvider);
  }
}
