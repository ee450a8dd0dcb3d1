/*
 * Dagger factory for MultipleSportsInteractor: get() passes the provider's current Context to a
 * new MultipleSportsInteractor, and create() wraps a provider in a factory.
 */
package org.dorvarel.model.remote.api.rest.sports;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleSportsInteractor_Factory implements Factory<MultipleSportsInteractor> {
  private final Provider<Context> contextProvider;

  public MultipleSportsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultipleSportsInteractor get() {
    return new MultipleSportsInteractor(contextProvider.get());
  }

  public static MultipleSportsInteractor_Factory create(Provider<Context> contextProvider) {
    return new MultipleSportsInteractor_Factory(contextProvider);
  }
}
