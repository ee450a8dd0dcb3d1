/*
 * Dagger factory for SportsInteractor: each get() call builds a new SportsInteractor from the
 * Context the provider gives, and create() wraps a provider in a factory.
 */
package org.dorvarel.model.remote.api.rest.sports;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportsInteractor_Factory implements Factory<SportsInteractor> {
  private final Provider<Context> contextProvider;

  public SportsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SportsInteractor get() {
    return new SportsInteractor(contextProvider.get());
  }

  public static SportsInteractor_Factory create(Provider<Context> contextProvider) {
    return new SportsInteractor_Factory(contextProvider);
  }
}
