/*
 * Dagger factory that builds ScoreLeaguesInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreLeaguesInteractor_Factory implements Factory<ScoreLeaguesInteractor> {
  private final Provider<Context> contextProvider;

  public ScoreLeaguesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScoreLeaguesInteractor get() {
    // Draws a Context from the provider on each call and returns a new interactor. The factory
    // itself caches nothing.
    return new ScoreLeaguesInteractor(contextProvider.get());
  }

  public static ScoreLeaguesInteractor_Factory create(Provider<Context> contextProvider) {
    return new ScoreLeaguesInteractor_Factory(contextProvider);
  }
}
