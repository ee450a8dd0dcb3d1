/*
 * Dagger Factory that creates a new ChallengeInfoInteractor on each get() call, passing the
 * Context from its provider at that time. It keeps no instance of its own.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeInfoInteractor_Factory implements Factory<ChallengeInfoInteractor> {
  private final Provider<Context> contextProvider;

  public ChallengeInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeInfoInteractor get() {
    return new ChallengeInfoInteractor(contextProvider.get());
  }

  public static ChallengeInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChallengeInfoInteractor_Factory(contextProvider);
  }
}
