/*
 * Dagger Factory that produces a new ChallengeStatsInteractor on every get() call from the Context
 * its provider supplies at that moment. It holds no instance itself.
 */
package org.dorvarel.model.remote.api.rest.challenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeStatsInteractor_Factory implements Factory<ChallengeStatsInteractor> {
  private final Provider<Context> contextProvider;

  public ChallengeStatsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengeStatsInteractor get() {
    return new ChallengeStatsInteractor(contextProvider.get());
  }

  public static ChallengeStatsInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChallengeStatsInteractor_Factory(contextProvider);
  }
}
