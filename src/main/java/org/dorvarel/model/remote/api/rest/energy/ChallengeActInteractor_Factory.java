/*
 * Dagger factory for ChallengeActInteractor. get() resolves the Context provider and calls the
 * constructor anew each time, and create() is a static wrapper around the constructor.
 */
package org.dorvarel.model.remote.api.rest.energy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeActInteractor_Factory implements Factory<ChallengeActInteractor> {
  private final Provider<Context> contextProvider;

  public ChallengeActInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeActInteractor get() {
    return new ChallengeActInteractor(contextProvider.get());
  }

  public static ChallengeActInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChallengeActInteractor_Factory(contextProvider);
  }
}
