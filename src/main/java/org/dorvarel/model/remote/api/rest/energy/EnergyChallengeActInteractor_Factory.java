/*
 * Supplies EnergyChallengeActInteractor objects for injection. It holds a Provider of Context, and
 * each get() call asks that provider for a Context and builds a new interactor with it.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyChallengeActInteractor_Factory implements Factory<EnergyChallengeActInteractor> {
  private final Provider<Context> contextProvider;

  public EnergyChallengeActInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnergyChallengeActInteractor get() {
    return new EnergyChallengeActInteractor(contextProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns a factory bound to the given provider.
   */
  public static EnergyChallengeActInteractor_Factory create(Provider<Context> contextProvider) {
    return new EnergyChallengeActInteractor_Factory(contextProvider);
  }
}
