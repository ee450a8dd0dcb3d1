/*
 * Dagger Factory that builds a new ChallengeListInteractor each time get() is called, using the
 * Context its provider returns then. The factory caches no instance.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeListInteractor_Factory implements Factory<ChallengeListInteractor> {
  private final Provider<Context> contextProvider;

  public ChallengeListInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeListInteractor get() {
    return new ChallengeListInteractor(contextProvider.get());
  }

  public static ChallengeListInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChallengeListInteractor_Factory(contextProvider);
  }
}
