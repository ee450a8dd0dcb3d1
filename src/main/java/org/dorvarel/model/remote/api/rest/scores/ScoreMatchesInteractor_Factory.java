/*
 * Dagger factory that builds ScoreMatchesInteractor from a Context provider.
 */
package org.dorvarel.model.remote.api.rest.scores;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreMatchesInteractor_Factory implements Factory<ScoreMatchesInteractor> {
  private final Provider<Context> contextProvider;

  public ScoreMatchesInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScoreMatchesInteractor get() {
    // Draws a Context from the provider on each call and returns a new interactor. The factory
    // itself caches nothing.
    return new ScoreMatchesInteractor(contextProvider.get());
  }

  public static ScoreMatchesInteractor_Factory create(Provider<Context> contextProvider) {
    return new ScoreMatchesInteractor_Factory(contextProvider);
  }
}
